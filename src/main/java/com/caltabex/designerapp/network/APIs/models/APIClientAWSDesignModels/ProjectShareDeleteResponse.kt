package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * All fields default to null, so any of them may be absent. MainMenu is an Array, so the generated
 * equals and hashCode compare it by reference: two responses with the same menu items are not
 * equal.
 */
data class ProjectShareDeleteResponse(
    var Message: String?=null,
    // A message to be logged in the clients log
    var S: ResponseStatus?=null,
    // The status of the request.
    var MessageToCustomer: String?=null,
    // A message to be shown to the customer
    var NextActionType: ActionType?=null,
    // This defines the subsequent operations the client apps are expected to perform.
    var NextActionTypeInfo: String?=null,
    // This defines additional information required for this NextActionType for string type.
    var NextActionTypeInfoObject: ResponseActionTypeInfo?=null,
    // This defines additional information required for this NextActionType for object type.
    var FallbackTargetUrl: String?=null,
    // The redirection url that the client should show to the user in case of error.
    var PageTitle: String?=null,
    // Identifies the current action and the pages title.
    var MainMenu: Array<MenuItem>?=null,
    // An array of current available actions the user can do as part of this page.
    var LockView: LinkItemConfirm?=null
    // Properties connected to the Lock View.
)
