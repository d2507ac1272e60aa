/*
 * Holds the reply to a billing address change: status, messages, the next action, page title, main
 * menu, lock view, checkout content, back and done buttons, and the order id. Every property is
 * nullable and defaults to null, so any field that is not set stays null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class CockpitChangeBillingAddressResponse(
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
    var BackButton: LinkItem?=null,
    var OrderId: String?=null,
    var DoneButton: LinkItem?=null
) {
    /**
     * contentToString is used for both arrays, MainMenu and Content, so their elements are printed
     * rather than the arrays' identity. The other fields print through their own toString.
     */
    override fun toString(): String {
        return "CockpitChangeBillingAddressResponse(Message=$Message, S=$S, MessageToCustomer=$MessageToCustomer, NextActionType=$NextActionType, NextActionTypeInfo=$NextActionTypeInfo, NextActionTypeInfoObject=$NextActionTypeInfoObject, FallbackTargetUrl=$FallbackTargetUrl, PageTitle=$PageTitle, MainMenu=${MainMenu?.contentToString()}, LockView=$LockView, Content=${Content?.contentToString()}, BackButton=$BackButton, OrderId=$OrderId, DoneButton=$DoneButton)"
    }

}
