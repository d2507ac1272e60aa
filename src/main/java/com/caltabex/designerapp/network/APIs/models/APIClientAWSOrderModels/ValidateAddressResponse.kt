/*
 * Holds the reply to an address check: a status, messages, the next action, page layout items such
 * as menu and back button, and separate billing and delivery verification results.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property is a nullable var that defaults to null, so fields missing from a reply stay
 * null. The generated equals compares the Array fields by reference, not by content.
 */
data class ValidateAddressResponse(var Message: String? = null, var S : ResponseStatus? = null, var MessageToCustomer: String? = null, var NextActionType: ActionType? = null, var NextActionTypeInfo: String? = null, var NextActionTypeInfoObject: ResponseActionTypeInfo? = null, var FallbackTargetUrl: String? = null, var PageTitle: String? = null, var MainMenu: Array<MenuItem>? = null, var LockView: LinkItemConfirm? = null, var BackButton: LinkItem? = null, var BillingAddressVerificationStatus: AccountAddressValidationStatus? = null, var Content: Array<CheckoutGroupContent>? = null, var VerificationTitle: String? = null, var ContentVerification: Array<CheckoutGroup>? = null, var DeliveryAddressVerificationStatus: AccountAddressValidationStatus? = null)
