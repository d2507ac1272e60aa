/*
 * Holds the inputs of a delete-images request, centred on the ImageIds array. Every field is
 * nullable and defaults to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

data class DeleteImagesRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Token: String? = null,
    var ImageIds: Array<String>? = null,
    var CollectionId: String? = null,
    var ProjectId: String? = null
)
