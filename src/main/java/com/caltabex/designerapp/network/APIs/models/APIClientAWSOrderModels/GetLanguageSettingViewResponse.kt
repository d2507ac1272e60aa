/*
 * Holds a language settings view response: status, messages, next action, page title, menu, lock
 * and refresh links, and content groups.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every field defaults to null, so callers must null-check each one before use.
 */
data class GetLanguageSettingViewResponse(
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
    var Content: Array<CheckoutGroupContent>? = null,
    var RefreshButton: LinkItem? = null
)
