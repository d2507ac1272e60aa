/*
 * Holds the reply to an auto-fill request: status, messages, the next action and its info, a
 * fallback URL, page title, main menu and lock view, all optional.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class AutoFillResponse(
        var Message: String? = null,
        var S: ResponseStatus? = null,
        var MessageToCustomer: String? = null,
        var NextActionType: ActionType? = null,
        var NextActionTypeInfo: String? = null,
        var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
        var FallbackTargetUrl: String? = null,
        var PageTitle: String? = null,
        var MainMenu: Array<MenuItem>? = null,
        var LockView: LinkItemConfirm? = null
)
