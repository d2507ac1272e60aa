/*
 * Holds the reply to a token check: status, messages, the next action and its info, a page title,
 * a main menu, an optional lock view and the IsValid flag.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

/**
 * Every property is a nullable var defaulting to null, so an absent field stays null, and a null
 * IsValid differs from false.
 */
data class IsValidTokenResponse (var Message: String? = null, var S: ResponseStatus? = null, var MessageToCustomer: String? = null,
                                 var NextActionType: ActionType? = null, var NextActionTypeInfo: String? = null,
                                 var NextActionTypeInfoObject: ResponseActionTypeInfo? = null, var FallbackTargetUrl: String? = null,
                                 var PageTitle: String? = null, var MainMenu: Array<MenuItem>? = null, var LockView: LinkItemConfirm? = null,
                                 var IsValid: Boolean? = null)
