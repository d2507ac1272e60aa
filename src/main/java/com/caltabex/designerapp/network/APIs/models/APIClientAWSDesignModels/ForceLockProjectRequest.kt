/*
 * Request fields for forcing a project lock, such as the ISO date, time zone, token, key and
 * platform type; each defaults to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class ForceLockProjectRequest(

    var ISODate: String? = null,

    var TimeZone: Float? = null,

    var RequestVersion: Int? = null,

    var InstanceId: String? = null,

    var Token: String? = null,

    var Language: String? = null,

    var Key: String? = null,

    var PlatformType: PlatformType? = null
)
