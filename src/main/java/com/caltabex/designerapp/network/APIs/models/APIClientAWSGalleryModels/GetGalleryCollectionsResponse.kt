/*
 * Models the reply to a gallery collections request: status and messages, an optional next action
 * with its info, page and menu data, a lock view, and the collections.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

data class GetGalleryCollectionsResponse(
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
    /*
     * Gallery collection result
     */
    var Data: Array<GalleryCollection>? = null

)
