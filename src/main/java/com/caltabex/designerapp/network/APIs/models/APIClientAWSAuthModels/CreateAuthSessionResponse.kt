/*
 * Reply to auth session creation, carrying messages, next-action details, page data and a token,
 * all nullable so any may be absent.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

data class CreateAuthSessionResponse(
        var Message: String? = null,
        var S: ResponseStatus? = null,
        var MessageToCustomer: String? = null,
        var NextActionType: ActionType? = null,
        var NextActionTypeInfo: String? = null,
        var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
        var FallbackTargetUrl :String? = null,
        var PageTitle : String? = null,
        var MainMenu: Array<MenuItem>? = null,
        var LockView : LinkItemConfirm?  =null,
        var Token: SessionToken? = null
)
