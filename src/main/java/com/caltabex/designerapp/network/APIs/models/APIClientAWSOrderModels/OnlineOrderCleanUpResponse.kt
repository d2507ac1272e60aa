/*
 * Holds the reply to an online order clean-up: status, customer message, next action and page
 * data, plus counts of deleted projects, collections and orders.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every field defaults to null, so a missing count stays null rather than reading as zero.
 */
data class OnlineOrderCleanUpResponse(
    var Message: String? = null,
    var S: ResponseStatus? = null,
    var MessageToCustomer: String? = null,
    var NextActionType: ActionType? = null,
    var NextActionTypeInfo: String? = null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var FallbackTargetUrl: String? = null,
    var PageTitle: String? = null,
    var MainMenu: Array<MenuItem?>? = null,
    var LockView: LinkItemConfirm? = null,
    var ProjectsDeleted: Int? = null,
    var CollectionsDeleted: Int? = null,
    var OrdersDeleted: Int? = null
)
