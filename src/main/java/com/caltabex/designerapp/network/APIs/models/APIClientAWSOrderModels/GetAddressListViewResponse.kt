package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every field is nullable and defaults to null, so an instance can be built with no arguments and
 * any field left unset stays null. Generated equals and hashCode compare the Array fields by
 * reference, not contents.
 */
data class GetAddressListViewResponse (
        // Message in a human readable form
        var Message: String? = null,
        //- the status of the response
        var S: ResponseStatus? = null,
        // Message which can be displayed to a customer. Description of the result.
        var MessageToCustomer: String? = null,
        var NextActionType: ActionType? = null,
        var NextActionTypeInfo: String? = null,
        var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
        var FallbackTargetUrl: String? = null,
        //- Page title
        var PageTitle: String? = null,
        var MainMenu: Array<MenuItem>? = null,
        var LockView: LinkItemConfirm? = null,
        var Content: Array<CheckoutGroupContent>? = null,
        // An optional refresh button definition
        var RefreshButton: LinkItem? = null,
        //- Addresses
        var Groups: Array<CheckoutGroup>? = null,
        // An optional back button definition
        var BackButton: LinkItem? = null,
        // List of breadcrumbs
        var Breadcrumbs: Array<Breadcrumb>? = null
)
