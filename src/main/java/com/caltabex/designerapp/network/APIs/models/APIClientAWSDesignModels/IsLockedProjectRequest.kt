/*
 * Carries date, time zone, version, instance, token, language, key and platform values; each
 * defaults to null, so a no-argument constructor works.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class IsLockedProjectRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Token: String? = null,
    var Language: String? = null,
    var Key: String? = null,
    var PlatformType: PlatformType? = null
)
