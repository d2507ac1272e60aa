package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * All properties are nullable with defaults, so omitted JSON keys stay null. Generated equals and
 * hashCode compare MainMenu and Content arrays by reference, not content.
 */
data class ExportFrontendTagResponse(
    /* Detailed message */
    var Message: String? = null,
    /* Response status */
    var S: ResponseStatus? = null,
    /* Message to the customer */
    var MessageToCustomer: String? = null,
    /* Next actiontype */
    var NextActionType: ActionType? = null,
    /* Additional info related to acttiontype */
    var NextActionTypeInfo: String? = null,
    /* Additional info related to acttiontype */
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
    /* Additional info related to acttiontype */
    var FallbackTargetUrl: String? = null,
    /* Content related */
    var PageTitle: String? = null,
    var MainMenu: Array<MenuItem>? = null,
    var LockView: LinkItemConfirm? = null,
    var Content: Array<CheckoutGroupContent>? = null,
    var RefreshButton: LinkItem? = null,
    var RedirectUrl: String? = null
)
