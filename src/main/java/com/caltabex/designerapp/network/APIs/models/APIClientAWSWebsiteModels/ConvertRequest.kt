/*
 * Wraps an array of ConvertItem with request metadata; data-class equality compares Items by array
 * reference, not contents.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class ConvertRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Items: Array<ConvertItem>? = null
)
