/*
 * Holds the parameters of a gallery image stream request in one mutable data class whose
 * properties are all optional.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

/**
 * Every property defaults to null, so callers can set only the ones they need by name; equals,
 * hashCode and copy() cover all seventeen properties.
 */
data class ApiGalleryImageGetImageStreamRequest (
    var ImageId: String? = null,
    var Type: GalleryImageType? = null , // Nullable enum
    var RegenerateAll: Boolean? = null,
    var Check: Boolean? = null,
    var ShareHash: String? = null,
    var Password: String? = null,
    var BackColor: String? = null,
    var ForProjectThumbnail: Boolean? = null,
    var ProfileId: String? = null,
    var OrderIdReference: String? = null,
    var SessionIdReference: String? = null,
    var BannerText: String? = null,
    var Token: String? = null,
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
)
