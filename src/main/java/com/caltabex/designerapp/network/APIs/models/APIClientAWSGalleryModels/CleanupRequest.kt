/*
 * Request body of nullable fields; with default settings Gson leaves null fields out of the JSON
 * it writes.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

data class CleanupRequest(

        var ISODate : String? = null,
        var TimeZone : Float? = null,
        var RequestVersion : Int? = null,
        var InstanceId : String? = null,

        var CleanupNotUsedImagesFromHours : Int? = null,
        var CleanupNotUsedImagesToHours : Int? = null,
        var Limit : Int? = null,

)
