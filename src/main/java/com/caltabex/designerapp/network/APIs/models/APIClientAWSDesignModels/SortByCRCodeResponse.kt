/*
 * Holds one reply as nullable fields: a status, messages, a next-action hint, page title, menu,
 * lock view and grouped content.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every field defaults to null, so it builds with no arguments; generated equality compares both
 * arrays by reference.
 */
data class SortByCRCodeResponse (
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
