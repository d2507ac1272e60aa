/*
 * Holds a bank-data reply that shares its status, message, next-action and page fields with
 * GetPageSettingsViewResponse, adding Data, a map from string keys to
 * PaymentInformationBankAccount entries.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Data and each of its values may be null, and equals compares the MainMenu array by reference.
 */
data class GetPaymentBankdataResponse(
    var Message: String?  = null,
    var S: ResponseStatus?  = null,
    var  MessageToCustomer : String?  = null,
    var   NextActionType : ActionType?  = null,
    var NextActionTypeInfo : String?  = null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo?  = null,
    var    FallbackTargetUrl : String?  = null,
    var    PageTitle : String?  = null,
    var    MainMenu: Array<MenuItem?>?  = null,
    var    LockView: LinkItemConfirm? = null,
    var Data: Map<String, PaymentInformationBankAccount?>?  = null

)
