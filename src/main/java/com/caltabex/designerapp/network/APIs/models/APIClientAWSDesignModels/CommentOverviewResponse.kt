/*
 * Models one response carrying a status, customer-facing and plain messages, a follow-up action
 * with its details and a fallback URL, plus page data such as title, menu, lock view and content
 * groups; it holds data only, with no logic.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments,
 * any absent value stays null, and callers must check each one; because of the array properties,
 * the generated equals and hashCode compare those arrays by reference, not by contents.
 */
data class CommentOverviewResponse(
    var Message: String? = null,
    var S: ResponseStatus? = null,
    var MessageToCustomer: String? = null,
    var NextActionType: ActionType? = null,
    var NextActionTypeInfo: String? = null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var FallbackTargetUrl: String? = null,
    var PageTitle: String? = null,
    var MainMenu: Array<MenuItem>? = null,
    var LockView: LinkItemConfirm? = null,
    var Content: Array<CheckoutGroupContent>? = null,
    )
