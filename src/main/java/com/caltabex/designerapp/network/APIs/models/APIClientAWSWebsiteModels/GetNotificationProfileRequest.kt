/*
 * Shared request fields plus Accesskey, all nullable and defaulting to null, so callers may leave
 * any of them unset.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class GetNotificationProfileRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,

    var Accesskey: String? = null,
)
