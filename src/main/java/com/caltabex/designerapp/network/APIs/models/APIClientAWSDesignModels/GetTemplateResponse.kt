/*
 * Holds the reply for a template request: the same status, message, next-action, page title, menu
 * and lock view fields, plus a redirect URL, file name and MIME type, each nullable with a null
 * default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Because every property has a default, the class can be built with no arguments; equals compares
 * MainMenu by array identity.
 */
data class GetTemplateResponse (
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
    var RedirectUrl: String? = null,
    var FileName: String? = null,
    var MimeType: String? = null)
