/*
 * Carries response values as mutable nullable properties that default to null, so every field is
 * optional.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * A copy made with copy shares the same MainMenu and Content arrays, and equality checks those
 * arrays by reference rather than by contents.
 */
data class CollectionShareSaveResponse(

    var Message: String? = null,
    var S: ResponseStatus? = null,
    var MessageToCustomer: String? = null,
    var NextActionType: ActionType? = null,
    var NextActionTypeInfo: String? = null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var FallbackTargetUrl: String? = null,
    var PageTitle: String? = null,
    var MainMenu: Array<MenuItem>? = null,
    var LockView:  LinkItemConfirm?=null,

    var Content: Array<CheckoutGroupContent>? = null

)
