/*
 * Holds a tutorial reply: status, messages, the next action and its details, a fallback URL, page
 * title, menu, lock view and content items.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property defaults to null; MainMenu and Content are arrays, so the generated equals and
 * hashCode compare them by reference, not by contents.
 */
data class GetTutorialResponse (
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
  var Content: Array<ContentItem>? = null,
  var LabelTutorialDontShowAgain: String? = null

)
