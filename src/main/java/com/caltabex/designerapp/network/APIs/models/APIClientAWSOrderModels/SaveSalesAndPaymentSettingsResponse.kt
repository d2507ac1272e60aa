/*
 * Models a response after sales and payment settings are saved, carrying status, messages, the
 * next action, and page content such as menus, checkout groups and a verification section.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property defaults to null, so unset fields stay null; generated equals compares the Array
 * fields by reference, not contents.
 */
data class SaveSalesAndPaymentSettingsResponse (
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
   var VerificationTitle: String? = null,
   var ContentVerification: Array<CheckoutGroup>? = null,
) {

}
