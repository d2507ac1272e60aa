/*
 * Carries the reply to that view request: messages, the next action as both a string and an
 * object, a fallback URL, and the page's title, menu, lock view, content groups, refresh and back
 * buttons and breadcrumbs.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

/**
 * Any field may be null when absent, and because several fields are arrays, the generated equals
 * and hashCode compare those arrays by reference rather than by their contents.
 */
data class GetChangePasswordViewResponse(
        var Message: String? = null,
        var S: ResponseStatus? = null,
        var MessageToCustomer: String? = null,
        var NextActionType: ActionType? = null,
        var NextActionTypeInfo: String? = null,
        var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
        var FallbackTargetUrl: String? = null,
        var PageTitle: String? = null,
        var MainMenu: Array<com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.MenuItem>? = null,
        var LockView: com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.LinkItemConfirm? = null,
        var Content: Array<com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.CheckoutGroupContent>? = null,
        var RefreshButton: com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.LinkItem? = null,
        var BackButton: com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.LinkItem? = null,
        var Breadcrumbs: Array<com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.Breadcrumb>? = null
)
