/*
 * Holds response fields as mutable nullable properties covering status, messages, a next action
 * with its info, navigation items and returned content.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * MainMenu and Content are arrays, so the generated equals, hashCode and toString treat them by
 * reference rather than by their elements.
 */
data class ReportContentCollectionResponse(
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
    var Content: Array<CheckoutGroupContent>? = null,
    var BackButton: LinkItem? = null,
    var ApplyButton: LinkItem? = null
)
