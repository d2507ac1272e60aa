/*
 * Holds the reply to a contact detail-view request: a status, messages, the next action, page
 * title, menu, content groups and optional buttons, all nullable.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Because the Array fields are compared by reference, the generated equals and hashCode ignore the
 * array contents.
 */
data class GetContactGetDetailViewResponse (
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
    var RefreshButton: LinkItem? = null,
    var BackButton: LinkItem? = null,
    var DeleteButton: LinkItem? = null,
    var ApplyButton: LinkItem? = null
)
