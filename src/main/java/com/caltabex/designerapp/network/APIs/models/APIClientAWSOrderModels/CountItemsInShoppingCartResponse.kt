/*
 * Response model for the shopping-cart item count, carrying status, messages, next-action hints,
 * menu and lock-view data alongside ItemCount.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property defaults to null, so a field absent from the payload stays null and ItemCount
 * null differs from zero.
 */
data class CountItemsInShoppingCartResponse(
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
    var ItemCount: Int? = null
)
