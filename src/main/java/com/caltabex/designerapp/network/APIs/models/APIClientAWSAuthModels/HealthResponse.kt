/*
 * Groups a status reply's message, result status, next action, menu, lock view, availability and
 * build and environment details into a single value.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

/**
 * Every property is a nullable var defaulting to null, so an empty instance can be filled field by
 * field; data-class equality compares MainMenu by array identity, not contents.
 */
data class HealthResponse(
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
    var IsAvailable: Boolean? = null,
    var BuildInfo: BuildInfo? = null,
    var Info: String? = null,
    var Enviroment: String? = null,
    var Instance: String? = null
)
