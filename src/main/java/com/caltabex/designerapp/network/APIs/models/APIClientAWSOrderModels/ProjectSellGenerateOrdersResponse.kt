/*
 * Holds a response carrying a status, customer-facing text, a follow-up action, page and menu
 * data, and an order count.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property is nullable and defaults to null, so an empty instance is valid; generated equals
 * compares MainMenu by array reference, not contents.
 */
data class ProjectSellGenerateOrdersResponse(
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
var OrdersCreated: Int? = null
)
