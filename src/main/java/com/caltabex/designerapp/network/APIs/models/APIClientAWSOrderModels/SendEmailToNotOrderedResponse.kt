/*
 * Holds one server reply: a status, messages, a next action with its details, a menu, a lock view
 * and a sent counter.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * All fields are nullable and default to null, so any value the reply lacks stays null.
 */
data class SendEmailToNotOrderedResponse(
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
    var InfoSentCounter: Int? = null
)
