/*
 * Carries a create-images request's file entries, pages, token and mode flags; every field is
 * nullable and starts null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

/**
 * Generated equals and hashCode compare FileInfos and Pages by array reference, not contents.
 */
data class CreateImagesRequest (
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Token: String? = null,
    var FileInfos: Array<CreateImageRequestItem>? = null,
    var Pages: Array<StageViewPageBase>? = null,
    var AdvancedMode: Boolean? = null,
    var PresignedUrlsMode: PresignedUrlsMode? = null,
    var PlatformType: PlatformType? = null,
    var UseId: Boolean? = null,
    var ExpiredTime: Int? = null,
    var ProjectKey: String? = null,
)
