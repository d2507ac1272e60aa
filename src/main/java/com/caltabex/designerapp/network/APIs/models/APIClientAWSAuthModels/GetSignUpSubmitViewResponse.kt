/*
 * Holds a sign-up submit reply: status, messages, next action, page title, menu and content
 * arrays, navigation links, e-mail and verify code.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

/**
 * Generated equals and hashCode compare the MainMenu and Content arrays by reference, not by their
 * elements.
 */
data class GetSignUpSubmitViewResponse (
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
    var Content : Array<CheckoutGroupContent>? = null,
    var RefreshButton : LinkItem? = null,
    var EMail : String? = null,
    var BackButton : LinkItem? = null,

    var VerifyCode : String? = null,
)
