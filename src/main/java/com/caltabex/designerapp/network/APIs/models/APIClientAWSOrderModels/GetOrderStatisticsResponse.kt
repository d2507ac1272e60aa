/*
 * Holds messages, a ResponseStatus, next-action details, a fallback URL, a page title, menu items,
 * a lock view and two order counts, all nullable and null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Because MainMenu is an array, the generated equals and hashCode compare it by reference rather
 * than by its contents.
 */
data class GetOrderStatisticsResponse(
    var Message: String? = null,
    var S: ResponseStatus? = null,
    var MessageToCustomer: String? = null,
    var NextActionType: ActionType? = null,
    var NextActionTypeInfo: String? = null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var FallbackTargetUrl: String? = null,
    var PageTitle: String? = null,
    var MainMenu: kotlin.Array<MenuItem>? = null,
    var LockView: LinkItemConfirm? = null,
    var QuantityOrdersError: Int? = null,
    var QuantityOrdersToDownload: Int? = null,
)
