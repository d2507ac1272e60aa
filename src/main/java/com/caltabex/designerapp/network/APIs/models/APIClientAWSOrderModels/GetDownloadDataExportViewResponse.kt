/*
 * A mutable data class of response fields; each property is nullable and defaults to null, so any
 * field that is never set stays null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * The generated equals and hashCode compare the MainMenu and Content arrays by reference, not by
 * their contents.
 */
data class GetDownloadDataExportViewResponse(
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
    var Data: String? = null,
    var FileName: String? = null
)
