/*
 * Holds the reply to a shipping costs request as a mutable data class. Every field is nullable and
 * defaults to null, so an instance can be built with no arguments and then filled field by field.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Equality and hashCode come from the data class, but MainMenu and Groups are arrays. Two
 * responses whose arrays have equal contents therefore compare unequal unless they share the same
 * array instances.
 */
data class GetShippingCostsResponse (
                                    var Message:             String? = null,
                                    var S:                   ResponseStatus? = null,
                                    var MessageToCustomer :  String? = null,
                                    var NextActionType:      ActionType? = null,
                                    var NextActionTypeInfo:  String? = null,
                                    var NextActionTypeInfoObject:   ResponseActionTypeInfo? = null,
                                    var FallbackTargetUrl:   String? = null,
                                    var PageTitle:           String? = null,
                                    var MainMenu:            Array<MenuItem>? = null,
                                    var LockView:            LinkItemConfirm? = null,
                                    var Groups:              Array<FactGroup>? = null

)
