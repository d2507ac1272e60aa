/*
 * Nullable request holder with the shared header fields plus Page, Quantity and a Polling flag.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

/**
 * With no array fields, the generated equals and hashCode compare every property by value.
 */
data class GetImagesRequest (
    var ISODate: String? = null,
    var TimeZone : Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Token: String? = null,
    var Page: Int? = null,
    var Quantity: Int? = null,
    var Polling: Boolean? = null
)
