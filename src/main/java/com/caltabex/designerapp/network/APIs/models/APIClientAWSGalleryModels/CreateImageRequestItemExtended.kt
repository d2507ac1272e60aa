/*
 * Groups optional request settings, each a nullable var left null unless set.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

data class CreateImageRequestItemExtended(
    var PageInfo: Array<StageViewPageBase>? = null,
    var AccountId: String? = null,
    var IsAdvancedMode: Boolean? = null,
    var UseId: Boolean? = null,
    var PathUploadImage:String? = null,
    var PresignedUrlsMode: PresignedUrlsMode? = null,
    var UploadImage:Boolean? = null
)
