/*
 * Holds the fields of a save-address response in one mutable Kotlin data class: status, messages,
 * next action, page title and menu, and the content and verification groups.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property is a nullable var that defaults to null, so code reading a response must check
 * each field, arrays included, for null before use.
 */
data class SaveAddressResponse(
    var Message: String ?= null,
    var S: ResponseStatus ?= null,
    var MessageToCustomer: String ?= null,
    var NextActionType: ActionType ?= null,
    var NextActionTypeInfo: String ?= null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo ?= null,
    var FallbackTargetUrl: String ?= null,
    var PageTitle: String ?= null,
    var MainMenu: Array<MenuItem> ?= null,
    var LockView: LinkItemConfirm ?= null,
    var Content: Array<CheckoutGroupContent> ?= null,
    var RefreshButton: LinkItem ?= null,
    var VerificationTitle: String ?= null,
    var ContentVerification: Array<CheckoutGroup> ?= null
)
