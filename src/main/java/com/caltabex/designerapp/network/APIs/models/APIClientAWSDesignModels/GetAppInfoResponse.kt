/*
 * Groups a response's message, status, next action, page title, main menu, lock view and client
 * details into one mutable record with no logic of its own.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property defaults to null, so the no-argument constructor works and any field not supplied
 * stays null. The generated equals compares MainMenu by array reference, not by contents.
 */
data class GetAppInfoResponse (
    var Message: String?=null,
    var S: ResponseStatus?=null,
    var MessageToCustomer: String?=null,
    var NextActionType: ActionType?=null,
    var NextActionTypeInfo: String?=null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo?=null,
    var FallbackTargetUrl: String?=null,
    var PageTitle: String?=null,
    var MainMenu: Array<MenuItem>?=null,
    var LockView: LinkItemConfirm?=null,
    var Client: ClientInfo?=null,
    var ShowLabel: String?=null
)
