/*
 * Request body for a cleanup call; the property names serve as the JSON keys, and every field
 * defaults to null, so callers fill in only what they need.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class CleanupRequest (
        var ISODate: String? = null,
        var TimeZone: Float? = null,
        var RequestVersion: Int? = null,
        var InstanceId: String? = null,
        var CleanupNotUsedImagesFromHours: Int? = null,
        var CleanupNotUsedImagesToHours: Int? = null,
        var Limit: Int? = null

        )
