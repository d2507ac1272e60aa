/*
 * Models the reply to a save-page-settings request: status and messages, a next action with its
 * details and a fallback URL, and the page's title, menu, content and buttons.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Each property defaults to null, so an unset field reads as null.
 */
data class SavePageSettingsResponse (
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
    var RefreshButton: LinkItem? = null)
