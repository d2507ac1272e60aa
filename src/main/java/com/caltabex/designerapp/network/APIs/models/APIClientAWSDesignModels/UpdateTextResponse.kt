/*
 * Holds the reply to a text update; every property is mutable, nullable and null by default, so an
 * empty instance can be filled field by field.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * The generated equals and hashCode compare MainMenu by array reference, not by its items.
 */
data class UpdateTextResponse (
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
    var NewUid: String? = null,
    var ProjectImageUrl: String? = null

)
