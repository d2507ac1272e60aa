/*
 * Carries the reply to a copy-and-refund order call, with every field nullable and defaulting to
 * null, so a reply missing any field still builds.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * As a data class with an Array field, equals and hashCode compare MainMenu by array reference,
 * not by its items.
 */
data class CopyAndRefundOrderResponse (

    var Message                 : String?                 = null,
    var S                       : ResponseStatus?                  = null,
    var MessageToCustomer       : String?                 = null,
    var NextActionType          : ActionType?          = null,
    var NextActionTypeInfo      : String?                 = null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var FallbackTargetUrl	: String?				= null,
    var PageTitle	: String?				= null,
    var MainMenu								: Array<MenuItem>? = null,
    var LockView				: LinkItemConfirm?				= null

)
