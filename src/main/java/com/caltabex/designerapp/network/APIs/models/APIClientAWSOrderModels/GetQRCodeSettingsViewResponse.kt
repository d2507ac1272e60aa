/*
 * Every property is nullable, mutable and null by default, so readers must null-check each field
 * before use.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * MainMenu and Content are arrays, so equals and hashCode compare them by reference.
 */
data class GetQRCodeSettingsViewResponse (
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
    
    var Content: Array<CheckoutGroupContent?>? = null,
    var RefreshButton: LinkItem? = null,
)
