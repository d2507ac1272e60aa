/*
 * Carries a token-refresh reply: status, messages, next-action hints, page and menu content, plus
 * the new session token and account.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

/**
 * All properties are nullable with null defaults, so any field absent from the parsed reply simply
 * stays null.
 */
data class RefreshTokenResponse(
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
    var Token: SessionToken? = null,
    var Account: AccountInformation? = null,
    var IsValid: Boolean? = null,
    var WithTimeZoneInfo: String? = null
    )
