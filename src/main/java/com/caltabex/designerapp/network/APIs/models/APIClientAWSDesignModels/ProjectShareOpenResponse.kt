/*
 * Holds the reply to opening a shared project. Every property is nullable and defaults to null, so
 * any of them may be unset.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * The generated equals compares the MainMenu and Content arrays by reference, not by their
 * contents.
 */
data class ProjectShareOpenResponse  (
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
    var ContinueButton: LinkItem? = null,
    var ForgotPasswordButton: LinkItem? = null

)
