/*
 * Holds the result of an order project cleanup: response status, messages, a follow-up action with
 * its details, navigation data and counts of deleted projects and collections.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * All properties default to null, so a missing count differs from zero. MainMenu is an Array, so
 * the generated equals and hashCode compare it by reference, not content.
 */
data class OrderProjectCleanupResponse (

		var Message             : String?               = null,
		var S                   : ResponseStatus?              = null,
		var MessageToCustomer   : String?               = null,
		var NextActionType      : ActionType?                  = null,
		var NextActionTypeInfo  : String?               = null,
		var NextActionTypeInfoObject  : ResponseActionTypeInfo?              = null,
		var FallbackTargetUrl   : String?               = null,
		var PageTitle           : String?               = null,
		var MainMenu            : Array<MenuItem>?      = null,
		var LockView            : LinkItemConfirm?     = null,
		var ProjectsDeleted     : Int?          = null,
		var CollectionsDeleted  : Int?          = null

)
