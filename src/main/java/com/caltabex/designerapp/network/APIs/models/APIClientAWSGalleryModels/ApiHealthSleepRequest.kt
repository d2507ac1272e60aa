/*
 * Holds one mutable, nullable Int named sleep, which defaults to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

data class ApiHealthSleepRequest(var sleep: Int? = null)
