/*
 * Holds the reply to an upgrade configurator view request; every property is a nullable var that
 * defaults to null, so any field left unset stays null and each must be null-checked before use.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * The generated equals and hashCode compare MainMenu and Data by array reference, not by content,
 * so equal-looking replies may not compare equal.
 */
data class GetUpgradeConfiguratorViewResponse(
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
        var ContinueLabel: String? = null,
        var CollectionId: String? = null
)
