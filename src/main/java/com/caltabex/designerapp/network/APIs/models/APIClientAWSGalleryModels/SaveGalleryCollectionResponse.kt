/*
 * Wraps the returned GalleryCollection array; equality compares that array by reference, not
 * contents.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

data class SaveGalleryCollectionResponse(
    var Items: Array<GalleryCollection>? = null
)
