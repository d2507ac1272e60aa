/*
 * Holds response fields such as status, messages, next action, menu, data and apply button, each
 * nullable with a null default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Equality compares the MainMenu and Data arrays by identity, not by contents.
 */
data class GetChangeArticleViewResponse(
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
