/*
 * Mutable request model holding date, Float time zone, version, instance, token, language, key and
 * a force flag, all null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class UnlockProjectRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Token: String? = null,
    var Language: String? = null,
    var Key: String? = null,
    var Force: Boolean? = null
)
