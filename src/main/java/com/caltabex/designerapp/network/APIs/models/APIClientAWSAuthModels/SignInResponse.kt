/*
 * Carries a sign-in result: status and messages, a next action with its details, page parts such
 * as menu and content, plus session token and account data.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

/**
 * Every field is mutable and defaults to null; the generated equals compares the Array fields by
 * reference, not contents.
 */
data class SignInResponse (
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
        var RefreshButton: LinkItem? = null,
        var SessionToken: SessionToken? = null,
        var WaitingForVerify: Boolean? = null,
        var Account: AccountInformation? = null)
