package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

/**
 * Request body sent when an upload has finished. Every field is a nullable var defaulting to null,
 * so callers can set any subset after construction. Renaming a property changes the key that a
 * name-based JSON serializer would write.
 */
data class UploadFinishedRequest(
    // when request has been made
    var ISODate: String? = null,
    // local time zone
    var TimeZone: Float? = null,
    // apiversion
    var RequestVersion: Int? = null,
    // unique id of app instance
    var InstanceId: String? = null,
    // unique token of app instance
    var Token: String? = null,
    var ProcessingType: GalleryServiceImageResizeQueueProcessingType? = null,
    // token of user used to resize
    var AccessToken: String? = null,
    // metadata from the img
    var FileInfo: CreateImageRequestItem? = null,
    // tells server to do processing in the background
    var MakeAsyncProcessing: Boolean? = null,
    var SkipImageProcessing: Boolean? = null,
    var MoveUploadedFiles: Boolean? = null,
    // simple switch for doing thumbnails only for the tool
    var UseForThumbnailTool: Boolean? = null,
    // only resize, dont enhance
    var SkipImageEnhancement: Boolean? = null,
    // only enhance
    var EnhanceOnly: Boolean? = null,
    var OverwriteData: Boolean? = null,
    var ProcessOnlyLocal: Boolean? = null,
    var Priority: Int? = null,
    var LocalPath: String? = null,
    var PlatformType: PlatformType? = null,
    var Software: String? = null,
    var AccountId: String? = null,
    var ConnectionId: String? = null,
)
