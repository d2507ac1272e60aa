/*
 * Carries a reply with a status, messages, a next action, a menu, a lock view, a category and a
 * Url; every field is nullable and starts as null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * The generated equals and hashCode compare MainMenu by array reference, not by its contents.
 */
data class GetOnlineShopUrlResponse(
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
  var CategoryId: String? = null,
  var Url: String? = null
)
