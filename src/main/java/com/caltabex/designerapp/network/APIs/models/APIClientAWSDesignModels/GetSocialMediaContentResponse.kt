/*
 * Holds the reply for a social media content request: the shared status, message and next-action
 * fields, page title, menu, lock view and the content items, all nullable and defaulting to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Generated equals and hashCode compare the MainMenu and Content arrays by identity, not by their
 * elements.
 */
data class GetSocialMediaContentResponse (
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
    var Content: Array<SocialMediaContent>? = null)
