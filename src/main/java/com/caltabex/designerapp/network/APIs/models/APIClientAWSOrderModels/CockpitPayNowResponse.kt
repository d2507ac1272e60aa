/*
 * Holds the reply to a pay-now request: status, messages, a next action with its info, page data,
 * and Content of the same array type the request sends.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property defaults to null; equals compares the MainMenu and Content arrays by reference,
 * not by elements.
 */
data class CockpitPayNowResponse(var Message: String? = null
                                 ,var S: ResponseStatus? = null
                                 ,var MessageToCustomer: String? = null
                                 ,var NextActionType: ActionType? = null
                                 ,var NextActionTypeInfo: String? = null
                                 ,var NextActionTypeInfoObject: ResponseActionTypeInfo? = null
                                 ,var FallbackTargetUrl: String? = null
                                 ,var PageTitle: String? = null
                                 ,var MainMenu: Array<MenuItem>? = null
                                 ,var LockView: LinkItemConfirm? = null
                                 ,var Content: Array<CheckoutGroupContent>? = null
                                 ,var BackButton: LinkItem? = null)
