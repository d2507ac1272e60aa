/*
 * Holds the reply for a contact filter view: status, messages, next action, title, menu, lock
 * view, content groups and buttons, each nullable and null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * The generated equals and hashCode compare the Array properties by reference, not element by
 * element.
 */
data class GetContactFilterViewResponse (
    var Message: String? = null,
    var S: ResponseStatus? = null,
    var MessageToCustomer : String? = null,
    var NextActionType : ActionType? = null,
    var NextActionTypeInfo : String? = null,
    var NextActionTypeInfoObject : ResponseActionTypeInfo? = null,
    var FallbackTargetUrl : String? = null,
    var PageTitle : String? = null,
    var MainMenu : Array<MenuItem>? = null,
    var LockView : LinkItemConfirm? = null,
    var Content : Array<CheckoutGroupContent>? = null,
    var RefreshButton: LinkItem? = null,
    var BackButton: LinkItem? = null
)
