/*
 * Holds a project-validation reply: status, messages, the next action with its details, and page
 * data.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * All properties default to null, allowing a no-argument constructor; equality checks MainMenu by
 * array reference, not contents.
 */
data class ValidateProjectResponse(
    var Message: String? =null,
    var S: ResponseStatus?=null,
    var MessageToCustomer: String?=null,
    var NextActionType: ActionType?=null,
    var NextActionTypeInfo: String?=null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo?=null,
    var FallbackTargetUrl: String?=null,
    var PageTitle: String?=null,
    var MainMenu: Array<MenuItem>?=null,
    var LockView: LinkItemConfirm?=null,
    var LabelError: String?=null,
    var LabelOK: String?=null,
    var ProjectKey: String?=null
)
