/*
 * Holds the data of an address edit view reply: status and messages, the next action, page title
 * and menu, checkout content groups, the address with its id, type and buttons, and verification
 * groups.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property is a nullable var that defaults to null, so an instance can be built with no
 * arguments, and any value left unset stays null.
 */
data class GetAddressEditViewResponse(
    var Message: String?=null,
    var S: ResponseStatus?=null,
    var MessageToCustomer: String?=null,
    var NextActionType: ActionType?=null,
    var NextActionTypeInfo: String?=null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo?=null,
    var FallbackTargetUrl: String?=null,
    var PageTitle: String?=null,
    var MainMenu: Array<MenuItem>?=null,
    var LockView: LinkItemConfirm?=null,
    var Content: Array<CheckoutGroupContent>?=null,
    var RefreshButton: LinkItem?=null,
    var AddressId: String?=null,
    var AddressType: Int?=null,
    var DeleteButton: LinkItem?=null,
    var BackButton: LinkItem?=null,
    var ApplyButton: LinkItem?=null,
    var FromCockpitOrder: Boolean?=null,
    var VerificationTitle: String?=null,
    var  ContentVerification: Array<CheckoutGroup>?=null
){
}
