/*
 * Holds one reply to a checkout-group content configuration request: a status and messages, the
 * next action to take, page and menu data, a lock view and the configuration groups.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * and any field missing from a payload stays null. MainMenu and Configurations are arrays, so the
 * generated equals and hashCode compare them by reference: two responses with equal contents in
 * separate arrays are not equal.
 */
data class GetCheckoutGroupContentConfigurationResponse(
    var Message                            : String?                                                       = null,
    var S                                  : ResponseStatus?                                               = null,
    var MessageToCustomer                  : String?                                                       = null,
    var NextActionType                     : ActionType?                                                   = null,
    var NextActionTypeInfo                 : String?                                                       = null,
    var NextActionTypeInfoObject           : ResponseActionTypeInfo?                                       = null,
    var FallbackTargetUrl                  : String?                                                       = null,
    var PageTitle                          : String?                                                       = null,
    var MainMenu                           : Array<MenuItem>?                                              = null,
    var LockView                           : LinkItemConfirm?                                              = null,
    var Configurations                     : Array<CheckoutGroupContentConfigurationGroup>?                = null,
)
