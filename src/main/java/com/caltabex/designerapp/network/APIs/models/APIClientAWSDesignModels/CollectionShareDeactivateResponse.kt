package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property defaults to null, so even S needs a null check before use. MainMenu and Content
 * are arrays, so the generated equals and hashCode compare them by reference, not by their
 * elements.
 */
data class CollectionShareDeactivateResponse (
    var Message : String? = null,            //System-provided (technical) result information
    var S : ResponseStatus? = null,          //Success / failure indication of the service
    var MessageToCustomer : String? = null,  //Information to be provided to the customer
    var NextActionType : ActionType? = null, //Indication of the course of action that the client shall take upon receiving the service’s response
    var NextActionTypeInfo : String? = null, //Information for the next action that the application shall process
    var NextActionTypeInfoObject : ResponseActionTypeInfo? = null,//Object-encoded information for the next action
    var FallbackTargetUrl : String? = null,  //Web address to offer the customer when client or service functionality fails
    var PageTitle : String? = null,          //Short description of the content of the main page that applications can display in the page header
    var MainMenu  : Array<MenuItem>? = null,
    var LockView : LinkItemConfirm? = null,
    var Content : Array<CheckoutGroupContent>? = null
)
