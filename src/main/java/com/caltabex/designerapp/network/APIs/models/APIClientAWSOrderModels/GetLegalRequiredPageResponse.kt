/*
 * Holds the reply: status and next-action data, then the page title, menu, lock view, content
 * groups, refresh button and text.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Because MainMenu and Content are arrays, the generated equals and hashCode compare them by
 * reference, not by their contents.
 */
data class GetLegalRequiredPageResponse(
    var Message: String? = null,
    var S: ResponseStatus? = null,
    var MessageToCustomer: String? = null,
    var NextActionType: ActionType? = null,
    var NextActionTypeInfo: String? = null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var FallbackTargetUrl: String? = null,

    var PageTitle: String? = null,

    var MainMenu: Array<MenuItem?>? = null,
    var LockView: LinkItemConfirm? = null,
    var Content: Array<CheckoutGroupContent?>? = null,
    var RefreshButton: LinkItem? = null,
    var Text: String? = null
)
