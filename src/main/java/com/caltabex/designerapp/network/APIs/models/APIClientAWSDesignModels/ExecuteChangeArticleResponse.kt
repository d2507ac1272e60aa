/*
 * Holds a change-article reply: status, messages, next action, fallback URL, page title, menu,
 * lock view, configurator data and apply button.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Any field may be null, and the generated equals compares the array fields by reference.
 */
data class ExecuteChangeArticleResponse (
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
    var Data: Array<ConfiguratorData>? = null,
    var ApplyButton: LinkItem? = null
)
