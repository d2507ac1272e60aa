/*
 * Response to a forced project lock: a status, two message strings, the next action as a type, as
 * text and as an object, a fallback URL, a page title, main menu items and a lock view, all
 * nullable.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class ForceLockProjectResponse(

    var Message: String? = null,

    var S: ResponseStatus? = null,

    var MessageToCustomer: String? = null,

    var NextActionType: ActionType? = null,

    var NextActionTypeInfo: String? = null,

    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,

    var FallbackTargetUrl: String? = null,

    var PageTitle: String? = null,

    var MainMenu: Array<MenuItem>? = null,

    var LockView: LinkItemConfirm? = null
)
