/*
 * Pairs one upload URL with the gallery image type it serves.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

data class CreateImageAdvancedObjectUploadResponseItem(
    var Url: String? = null,
    var Type: GalleryImageType? = null
)
