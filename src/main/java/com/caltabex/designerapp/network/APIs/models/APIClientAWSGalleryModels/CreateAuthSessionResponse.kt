/*
 * Carries the same fields as CleanupResponse, with a SessionToken in place of the Affected count.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

/**
 * MainMenu is an Array, so the generated equals and hashCode compare it by reference rather than
 * by contents.
 */
data class CreateAuthSessionResponse (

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
    var Token: SessionToken? = null,
)
