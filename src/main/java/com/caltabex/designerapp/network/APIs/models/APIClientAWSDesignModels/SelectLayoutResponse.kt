/*
 * Holds the fields of a reply about selecting a layout; every field is nullable and defaults to
 * null, so an instance can be built with no arguments.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * As a data class, equals and hashCode compare MainMenu by array reference, not by its items.
 */
data class SelectLayoutResponse (
    var Message: String? = null,
    var S: ResponseStatus? = null,
    var MessageToCustomer: String? = null,
    var NextActionType: ActionType? = null,
    var NextActionTypeInfo: String? = null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var FallbackTargetUrl: String? = null,
    var PageTitle: String? = null,
    var MainMenu: Array<MenuItem>? = null,
    var LockView: LinkItemConfirm? = null,
    var Modules: DesignerModules? = null,
    var Label: String? = null,
    var LabelNo: String? = null,
    var LabelYes: String? = null
)
