/*
 * Request carrying a GalleryCollection array with date, zone, version and token fields, all
 * nullable and null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

data class SaveGalleryCollectionRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Token: String? = null,
    var Items: Array<GalleryCollection>? = null
)
