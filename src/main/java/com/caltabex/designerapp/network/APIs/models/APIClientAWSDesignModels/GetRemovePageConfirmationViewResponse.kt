/*
 * Holds the reply to a page-removal confirmation request: a message and status, the next action
 * with its info, a fallback URL, the page title and main menu, a lock view, and yes/no labels with
 * a data URL and title.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is a nullable var that defaults to null, so the class can be built with no
 * arguments; equals compares the MainMenu array by reference, not by its contents.
 */
data class GetRemovePageConfirmationViewResponse (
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
    var LabelNo: String? = null,
    var LabelYes: String? = null,
    var DataUrl: String? = null,
    var Title: String? = null
)
