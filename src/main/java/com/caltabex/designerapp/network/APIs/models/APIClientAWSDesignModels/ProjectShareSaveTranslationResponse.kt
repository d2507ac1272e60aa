/*
 * Holds a response as nullable fields that each default to null, so an instance can be built empty
 * and filled one field at a time.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class ProjectShareSaveTranslationResponse(
    var Message                    : String?             = null,
    var S                          : ResponseStatus?     = null,
    var MessageToCustomer          : String?             = null,
    var NextActionType             : ActionType?         = null,
    var NextActionTypeInfo         : String?             = null,
    var NextActionTypeInfoObject   : ResponseActionTypeInfo? = null,
    var FallbackTargetUrl          : String?             = null,
    var PageTitle                  : String?             = null,
    var MainMenu                   : Array<MenuItem>?    = null,
    var LockView                   : LinkItemConfirm?    = null
)
