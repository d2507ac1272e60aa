/*
 * Holds one selected image's identifiers, size, quantity, string timestamps and flags, with bleed,
 * border and back-side print settings as nested types.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property defaults to null, so an instance can be built with no arguments and filled in
 * later.
 */
data class ImageSelectionImage(
    var BleedData: BleedData? = null,
    var BorderMode: BorderMode? = null,
    var DateTimeOriginal: String? = null,
    var Enhance: Boolean? = null,
    var IndividualBackSidePrintMode: IndividualBackSidePrintMode? = null,
    var GalleryImageId: String? = null,
    var ImageIDClient: String? = null,
    var Height: Int? = null,
    var Id: String? = null,
    var Name: String? = null,
    var Quantity: Int? = null,
    var Width: Int? = null,
    var IsCopy: Boolean? = null,
    var UploadedOn: String? = null
)
