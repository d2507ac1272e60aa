/*
 * Holds a formats reply: status, messages, next action details, fallback URL, page title, menu,
 * lock view and groups.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property defaults to null; the generated equals compares the MainMenu and Groups arrays by
 * reference.
 */
data class GetFormatsResponse(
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
    var Groups: Array<FactGroup>? = null
)
