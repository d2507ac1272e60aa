package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is nullable and defaults to null, so the class can be built with no arguments and
 * any field missing from the response stays null. Because MainMenu and Content are arrays, equals
 * and hashCode compare them by reference, not by their elements.
 */
data class ProjectGetShareWithContactViewResponse(

        /// Some info for the developer
        var Message: String? = null,

        /// The status of the response
        var S: ResponseStatus? = null,

        /// A mssage to the customer (may be null)
        var MessageToCustomer: String? = null,

        /// The action type to be executed next (may be null)
        var NextActionType: ActionType? = null,

        /// Optional info for the next action (may be null)
        var NextActionTypeInfo: String? = null,

        /// A structured version of NextActionTypeInfo
        var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,

        /// The url to fall back to if communication errors occur
        var FallbackTargetUrl: String? = null,

        /// The title of the page
        var PageTitle: String? = null,

        /// The items of the main menu
        var MainMenu: Array<MenuItem>? = null,

        /// An optional lock on the view
        var LockView: LinkItemConfirm? = null,

        /// Left part of the screen
        var Content: Array<CheckoutGroupContent>? = null,

        /// Right part of the screen
        var MaxContactCount: Int? = null,

        var BackButton: LinkItem? = null,

        var ContinueButton: LinkItem? = null,

        var AddButton: LinkItem? = null

)
