/*
 * Holds an order-management response that combines a status and messages, hints for the next
 * client action, page layout pieces such as menu, content and buttons, and a bill payload given as
 * a string with its file name and MIME type.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property is nullable and defaults to null. The generated equals and hashCode compare the
 * Array properties by reference, not by their contents.
 */
data class OrderManagementDownloadBillResponse(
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

        var Data: String? = null,
        var FileName: String? = null,
        var MimeType: String? = null
)
