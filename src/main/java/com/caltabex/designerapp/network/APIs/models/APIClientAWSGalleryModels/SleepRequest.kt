/*
 * Request holding a single nullable integer sleep value, null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

data class SleepRequest(
        var sleep: Int? = null
)
