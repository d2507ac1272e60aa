/*
 * Mutable data holder for the reply to a collection sort request; all eleven properties are
 * nullable with null defaults, so any field left unset stays null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * MainMenu and Content are arrays, so copy() shares the same array instances and equals compares
 * them by reference.
 */
data class CollectionSortResponse (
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
        var Content: Array<CheckoutGroupContent>? = null
)
