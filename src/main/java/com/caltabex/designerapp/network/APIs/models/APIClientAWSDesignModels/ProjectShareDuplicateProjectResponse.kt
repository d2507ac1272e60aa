/*
 * Data holder for the reply to duplicating a shared project: a response status with messages,
 * next-action hints, page title, main menu and lock view, plus a ProjectKey string.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is nullable and defaults to null, so the class can be built with no arguments.
 */
data class ProjectShareDuplicateProjectResponse(
        var Message:String? = null,
        var S:ResponseStatus? = null,
        var MessageToCustomer:String? = null,
        var NextActionType:ActionType? = null,
        var NextActionTypeInfo:String? = null,
        var NextActionTypeInfoObject:ResponseActionTypeInfo? = null,
        var FallbackTargetUrl:String? = null,
        var PageTitle:String? = null,
        var MainMenu:Array<MenuItem>? = null,
        var LockView:LinkItemConfirm? = null,
        var ProjectKey:String? = null
)
