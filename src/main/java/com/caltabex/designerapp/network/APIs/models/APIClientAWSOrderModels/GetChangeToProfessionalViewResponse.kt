/*
 * Holds response values as nullable vars that all default to null, so an instance can be made with
 * no arguments and readers must null-check every field.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * MainMenu, Content and Breadcrumbs are arrays, so the generated equals and hashCode compare them
 * by reference rather than by their elements.
 */
data class GetChangeToProfessionalViewResponse(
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

    var RefreshButton: LinkItem? = null,
    var Breadcrumbs: Array<Breadcrumb>? = null,
)
