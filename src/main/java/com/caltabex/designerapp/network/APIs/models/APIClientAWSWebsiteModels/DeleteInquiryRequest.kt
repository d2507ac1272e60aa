/*
 * Bundles date, time-zone, version, instance and access-key fields; each is nullable and defaults
 * to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class DeleteInquiryRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Accesskey: String? = null
)
