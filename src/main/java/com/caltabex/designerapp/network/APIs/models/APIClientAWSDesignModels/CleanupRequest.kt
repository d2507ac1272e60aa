/*
 * Holds the fields of a cleanup request as nullable properties, each null by default, so callers
 * set only those they need.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class  CleanupRequest(
        var ISODate: String? = null,
        var TimeZone: Float? = null,
        var RequestVersion: Int? = null,
        var InstanceId: String? = null,
        var CleanupNotUsedImagesFromHours: Int? = null,
        var CleanupNotUsedImagesToHours: Int? = null,
        var Limit: Int? = null
)
