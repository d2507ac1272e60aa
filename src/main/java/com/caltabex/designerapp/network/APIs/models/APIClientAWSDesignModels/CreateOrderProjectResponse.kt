/*
 * Holds the reply to creating an order project: a status and message, a suggested next action with
 * details and fallback URL, page and menu data, account and gallery identifiers, and the created
 * ClientProject.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is nullable and defaults to null, so any field left unset reads as null rather
 * than failing.
 */
data class CreateOrderProjectResponse (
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

    var AccountId: String? = null,
    var GalleryCollectionId: String? = null,
    var Key: String? = null,
    var NextState: NextState? = null,
    var LabelStorageFull: String? = null,

    var ClientProject: ClientProject? = null
)
