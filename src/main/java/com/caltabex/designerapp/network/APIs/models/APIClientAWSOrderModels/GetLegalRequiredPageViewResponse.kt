/*
 * Carries a response's status, messages, next-action details, page title, menu, lock view, content
 * groups and links as a data holder with no logic.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every field defaults to null and may stay null. MainMenu and Content are arrays, so the
 * generated equals and hashCode compare them by reference, not element by element.
 */
data class GetLegalRequiredPageViewResponse(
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
        var Url: String? = null
)
