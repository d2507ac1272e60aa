/*
 * Holds a response payload of status, messages, next action with its info, page title, menu, lock
 * view, result items and alternatives; every property is mutable, nullable and defaults to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Each inner array of Alternatives is one set of FormItemFromClient entries, the same type the
 * request sends as Items. The generated equals and hashCode compare array properties by reference,
 * not content.
 */
data class ValidateAddressByOrderCockpitResponse(var Message :String? = null,
                                                 // response status
                                                 var S: ResponseStatus? = null,
                                                 var MessageToCustomer: String? = null,
                                                 var NextActionType: ActionType? = null,
                                                 var NextActionTypeInfo: String? = null,
                                                 var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
                                                 var FallbackTargetUrl:String? = null,
                                                 var PageTitle: String? = null,
                                                 var MainMenu: Array<MenuItem>? = null,
                                                 var LockView: LinkItemConfirm? = null,
                                                 var Items: Array<FormItemResult>? =  null,
                                                 var Alternatives: Array<Array<FormItemFromClient>>? = null)
