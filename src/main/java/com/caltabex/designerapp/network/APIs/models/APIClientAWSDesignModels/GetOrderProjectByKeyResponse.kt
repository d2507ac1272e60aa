/*
 * Holds the reply to a lookup of an order project by key: the Project payload, plus message,
 * next-action, navigation, page title, menu and lock-view fields.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is nullable and defaults to null, so the class can be built empty and then filled
 * in. Because MainMenu is an Array, equals and hashCode compare it by reference, not by its
 * contents.
 */
data class GetOrderProjectByKeyResponse(

    var Message : String? = null,

    var S : ResponseStatus? = null,
    var MessageToCustomer : String? = null,
    var NextActionType : ActionType? = null,
    var NextActionTypeInfo : String? = null,
    var NextActionTypeInfoObject : ResponseActionTypeInfo? = null,
    var FallbackTargetUrl : String? = null,
    var PageTitle : String? = null,
    var MainMenu : Array<MenuItem>? = null,
    var LockView : LinkItemConfirm? = null,

    var Project: OnlineOrderProject? = null
)
