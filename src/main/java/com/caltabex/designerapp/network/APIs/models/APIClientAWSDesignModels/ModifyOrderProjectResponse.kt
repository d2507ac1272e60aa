/*
 * Plain data holder whose fields are all nullable and default to null, so an instance can be built
 * with any subset of them set and every absent value stays null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Because every parameter has a default, the JVM also gets a no-argument constructor; the
 * generated equals and hashCode compare the Array fields by reference, not by their contents.
 */
data class ModifyOrderProjectResponse(
    var Message : String? = null,
    var S: ResponseStatus? = null,
    var MessageToCustomer : String? = null,
    var NextActionType: ActionType? = null,
    var NextActionTypeInfo: String? = null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var FallbackTargetUrl: String? = null,
    var PageTitle: String? = null,
    var MainMenu: Array<MenuItem>? = null,
    var LockView: LinkItemConfirm? = null,
    var ProjectKey: String? = null,
    var GalleryImageIds: Array<String>? = null,
    var ArticleID: String? = null,
    var CategoryId: String? = null,
    var Data: Array<ConfiguratorData>? = null,

    var LabelStorageFull: String? = null
)
