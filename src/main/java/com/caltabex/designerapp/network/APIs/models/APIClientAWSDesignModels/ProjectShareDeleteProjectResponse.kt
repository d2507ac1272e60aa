/*
 * Plain data holder for a response: each of its thirteen properties is a nullable var defaulting
 * to null, so an instance can be built with none set.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * As a data class, its generated equals and hashCode compare MainMenu by array reference, not
 * element by element.
 */
data class ProjectShareDeleteProjectResponse(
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
    var Label: String? = null,
    var LabelNo: String? = null,
    var LabelYes: String? = null
)
