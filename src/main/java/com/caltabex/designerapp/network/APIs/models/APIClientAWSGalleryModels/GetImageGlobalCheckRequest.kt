/*
 * Carries the same nullable header fields as the other requests, plus a Urls string array.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

/**
 * Urls is an Array, so generated equals sees two requests with identical URL contents as
 * different.
 */
data class GetImageGlobalCheckRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Token: String? = null,
    var Urls: Array<String>? = null,
)
