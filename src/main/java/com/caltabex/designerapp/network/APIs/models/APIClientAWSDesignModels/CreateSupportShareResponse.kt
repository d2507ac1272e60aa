/*
 * Holds the reply to a support-share request: a status and messages, a follow-up action with its
 * details, page display data, and the resulting Url and Hash.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is a mutable nullable value defaulting to null, so the class can be built with no
 * arguments.
 */
data class CreateSupportShareResponse(
    var Message: String? = null,
    var S: ResponseStatus? = null,
    var MessageToCustomer: String? = null,
    var NextActionType: ActionType? = null,
    var NextActionTypeInfo: String? = null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var FallbackTargetUrl: String? = null,
    var PageTitle: String? = null,
    var MainMenu: Array<MenuItem?>? = null,
    var LockView: LinkItemConfirm? = null,
    var Url: String? = null,
    var Hash: String? = null
)
