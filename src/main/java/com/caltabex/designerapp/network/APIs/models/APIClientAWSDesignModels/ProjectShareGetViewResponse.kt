/*
 * Holds the reply for viewing a shared project: status, messages, the next action, page title,
 * menu, lock link, project, content groups and share button.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every field defaults to null, so any may be absent; equals compares MainMenu and Content arrays
 * by identity, not contents.
 */
data class ProjectShareGetViewResponse (

	var Message : String? = null,
	var S : ResponseStatus? = null,
	var MessageToCustomer : String? = null,
	var NextActionType : ActionType? = null,
	var NextActionTypeInfo : String? = null,
	var NextActionTypeInfoObject : ResponseActionTypeInfo? = null,
	var FallbackTargetUrl : String? = null,
	var PageTitle : String? = null,
	var MainMenu : Array<MenuItem>? = null,
	var LockView	 : LinkItemConfirm? = null,
	var Project	 : ProjectDetails? = null,
	var Content : Array<CheckoutGroupContent>? = null,
	var ShareNowButton : LinkItem? = null
)
