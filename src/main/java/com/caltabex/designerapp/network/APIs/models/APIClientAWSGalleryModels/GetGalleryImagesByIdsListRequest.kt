/*
 * Mutable request holder whose fields are all nullable and default to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

/**
 * Data is an Array, so the generated equals and hashCode compare it by reference, not by contents.
 */
data class GetGalleryImagesByIdsListRequest(

    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Token: String? = null,
    var Data: Array<String>? = null,
)
