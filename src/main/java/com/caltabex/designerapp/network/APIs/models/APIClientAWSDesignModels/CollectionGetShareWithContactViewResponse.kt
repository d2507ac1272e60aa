/*
 * Holds a response for sharing a collection with contacts: outcome status and messages, the next
 * action, page layout pieces, content groups and a contact limit.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every field is nullable and defaults to null; the Array fields make equals and hashCode compare
 * those arrays by reference, not by contents.
 */
data class CollectionGetShareWithContactViewResponse(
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
    var MaxContactCount: Int? = null,
    var BackButton: LinkItem? = null,
    var ContinueButton: LinkItem? = null,
    var AddButton: LinkItem? = null
)
