/*
 * Groups a token-validity result, with three separate validity flags, alongside message,
 * next-action, menu, lock-view and account details.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

/**
 * Every property is a nullable var that defaults to null, so an empty instance can be built and
 * filled later, and each flag needs a null check before use; the generated equals compares
 * MainMenu by array reference.
 */
data class UserIsValidTokenResponse(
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
    var IsRefreshTokenValid: Boolean? = null,
    var IsBearerTokenValid: Boolean? = null,
    var IsTokenValid: Boolean? = null,
    var Account: AccountInformation? = null
) {
}
