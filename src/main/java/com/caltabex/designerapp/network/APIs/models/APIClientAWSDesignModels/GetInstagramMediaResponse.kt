/*
 * Holds a reply's status, messages, next-action, page and menu fields plus a Media array; every
 * property is nullable and defaults to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Array properties make the generated equals and hashCode compare arrays by reference.
 */
data class GetInstagramMediaResponse(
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

    var Media: Array<InstagramMedia>? = null,
)
