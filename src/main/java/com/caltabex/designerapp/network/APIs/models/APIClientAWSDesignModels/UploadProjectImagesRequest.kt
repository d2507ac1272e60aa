/*
 * Carries project images and their project key for upload, with the client's date, time zone,
 * token and language.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class UploadProjectImagesRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Token: String? = null,
    var Language: String? = null,
    var Images: Array<ProjectImage>? = null,
    var ProjectKey: String? = null
)
