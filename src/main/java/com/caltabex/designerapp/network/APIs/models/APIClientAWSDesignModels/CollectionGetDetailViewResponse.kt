package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Opens a collection for details results
 */
data class CollectionGetDetailViewResponse (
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
    var EditButton: LinkItem? = null,
    var ShareButton: LinkItem? = null,
    var BackButton: LinkItem? = null,
)
