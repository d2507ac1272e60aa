/*
 * Holds a report content reply, pairing a status and messages with a next action and page
 * elements; each field defaults to null when absent.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * MainMenu and Content are arrays, so the generated equals compares them by reference, not
 * contents.
 */
data class ReportContentResponse (
    var Message: String? = null,
    var S: com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus? = null,
    var MessageToCustomer: String? = null,
    var NextActionType : com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType? = null,
    var NextActionTypeInfo: String? = null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var FallbackTargetUrl: String? = null,
    var PageTitle: String? = null,
    var MainMenu: Array<MenuItem>? = null,
    var LockView: LinkItemConfirm? = null,
    var Content: Array<CheckoutGroupContent>? = null,
    var BackButton: LinkItem? = null,
    var ApplyButton: LinkItem? = null
)
