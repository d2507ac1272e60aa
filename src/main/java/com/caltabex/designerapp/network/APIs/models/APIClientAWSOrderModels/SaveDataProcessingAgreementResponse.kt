/*
 * Carries response fields (status, messages, next-action data, menu and content) as one mutable
 * value whose properties are all nullable and null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Any field may stay null, so readers must null-check each one; the generated equals compares the
 * MainMenu and Content arrays by reference.
 */
data class SaveDataProcessingAgreementResponse(
    var Message:String? = null, //String
    var S:ResponseStatus? = null, //ResponseStatus
    var MessageToCustomer:String? = null, //String
    var NextActionType:ActionType? = null, //ActionType
    var NextActionTypeInfo:String? = null, //String
    var NextActionTypeInfoObject:ResponseActionTypeInfo? = null, //ResponseActionTypeInfo
    var FallbackTargetUrl:String? = null, //String
    var PageTitle:String? = null, //String
    var MainMenu:Array<MenuItem>? = null, //Array<MenuItem>
    var LockView:LinkItemConfirm? = null, //LinkItemConfirm
    var Content:Array<CheckoutGroupContent>? = null, //Array<CheckoutGroupContent>
    var RefreshButton:LinkItem? = null //LinkItem
)
