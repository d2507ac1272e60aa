/*
 * Bundles a response: a status with messages, a next action given as text or object, a fallback
 * URL, a title, a menu, a lock view and pages.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property defaults to null, so a partial instance is valid; Pages may hold null entries.
 */
data class GetPagesResponse(
    var Message: String? = null,
    var S: ResponseStatus? = null,
    var MessageToCustomer: String? = null,
    var NextActionType : ActionType?=null,
    var NextActionTypeInfo : String?=null,
    var NextActionTypeInfoObject : ResponseActionTypeInfo?=null,
    var FallbackTargetUrl : String? = null,
    var PageTitle : String? = null,
    var MainMenu : Array<MenuItem>? = null,
    var LockView : LinkItemConfirm? = null,
    var Pages : Array<GetPageResponse?>? = null
)
