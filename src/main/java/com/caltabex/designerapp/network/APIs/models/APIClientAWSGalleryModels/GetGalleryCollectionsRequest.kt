/*
 * Carries the fields sent when asking for gallery collections; every field is nullable and
 * defaults to null, so a caller sets only what it needs.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

data class GetGalleryCollectionsRequest(
    /*
     * Date in ISO 8601 format
     */
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Token: String? = null,
    var Name: String? = null,
    var Page: Int? = null,
    var Take: Int? = null

)
