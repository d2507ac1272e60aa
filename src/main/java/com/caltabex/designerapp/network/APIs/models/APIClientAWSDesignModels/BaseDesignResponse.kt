package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every field is nullable and defaults to null, so any of them may be absent. Generated equals and
 * hashCode compare MainMenu by array reference, not by its items.
 */
data class BaseDesignResponse(
    // The main text for this page
    var Message: String? = null,

    // Status of the response
    var S: ResponseStatus? = null,

    // Optionally a short response text for the user to feedback the response
    var MessageToCustomer: String? = null,

    // "i am done, what is next?"
    var NextActionType: ActionType? = null,

    // if a redirect information via string is needed, or if multple information from the old app needs to be passed back.
    // This string can be feed the next call.
    var NextActionTypeInfo: String? = null,

    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,

    // If there is an error this field will be filled
    var FallbackTargetUrl: String? = null,

    // Most views may show a title
    var PageTitle: String? = null,

    // Most views may show top level menu items
    var MainMenu: Array<MenuItem>? = null,

    var LockView: LinkItemConfirm? = null
)
