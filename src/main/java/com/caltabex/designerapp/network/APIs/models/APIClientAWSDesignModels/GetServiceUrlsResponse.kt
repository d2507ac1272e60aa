/*
 * Holds three nullable base URLs, one each for design, gallery and order services.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class GetServiceUrlsResponse(
    var UrlDesignServices: String? = null,
    var UrlGalleryServices: String? = null,
    var UrlOrderServices: String? = null
)
