/*
 * Holds a server reply's status, messages, next-action hints, page title, menu, lock prompt and
 * checkout content as plain mutable fields, with no logic of its own.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property defaults to null, so the class can be built with no arguments and then filled in.
 * Equality compares the two array fields by reference, not by their elements.
 */
data class SaveIndividualBackSidePrintSettingsResponse(
        var Message : String? = null,
        var S : ResponseStatus? = null,
        var MessageToCustomer : String? = null,
        var NextActionType : ActionType? = null,
        var NextActionTypeInfo : String? = null,
        var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
        var FallbackTargetUrl: String? = null,
        var PageTitle: String? = null,
        var MainMenu: Array<MenuItem>? =  null,
        var LockView: LinkItemConfirm? =  null,
        var Content: Array<CheckoutGroupContent>? = null
)
