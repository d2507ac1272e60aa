/*
 * Carries a status, customer-facing messages, next-action details, menu items, content groups and
 * text labels for one response.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * All properties are nullable vars defaulting to null, so a no-argument instance is possible and
 * any field may be missing.
 */
data class ExportArchiveDataResponse(
    var Message : String? = null,
    var S : ResponseStatus? = null,
    var MessageToCustomer : String? = null,
    var NextActionType : ActionType? = null,
    var NextActionTypeInfo : String? = null,
    var NextActionTypeInfoObject : ResponseActionTypeInfo? = null,
    var FallbackTargetUrl : String? = null,
    var PageTitle : String? = null,
    var MainMenu : Array<MenuItem>? = null,
    var LockView : LinkItemConfirm? = null,
    var Content : Array<CheckoutGroupContent>? = null,
    var RefreshButton : LinkItem? = null,
    var LabelHeader : String? = null,
    var Label : String? = null,
    var LabelCancel : String? = null,
    var LabelExport : String? = null,
)
