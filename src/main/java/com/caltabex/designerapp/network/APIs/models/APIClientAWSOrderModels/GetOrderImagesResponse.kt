/*
 * Holds the reply to an order-images request: status and messages, a suggested next action, page
 * title and menu, a lock view and the images themselves.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * All fields default to null; the array properties are compared by reference in the generated
 * equals and hashCode.
 */
data class GetOrderImagesResponse(var Message: String? = null, var S: ResponseStatus? = null,
                                  var MessageToCustomer: String? = null,
                                  var NextActionType: ActionType? = null,
                                  var NextActionTypeInfo: String? = null,
                                  var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
                                  var FallbackTargetUrl: String? = null,
                                  var PageTitle: String? = null, var MainMenu: Array<MenuItem>? = null,
                                  var LockView: LinkItemConfirm? = null, var OrderImages: Array<OrderImage>? = null)
