/*
 * Holds the reply to a sales-and-payment preview bill request as a mutable data class where every
 * field is nullable and starts as null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * All parameters default to null, so a no-argument constructor exists. The generated equals and
 * hashCode compare the Array fields by reference, not by contents.
 */
data class  CreateSalesAndPaymentPreviewBillResponse(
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
     var MimeType: String? = null,



    )
