/*
 * Describes one selected image with nullable properties that default to null. It mixes plain
 * values such as size, quantity and timestamps with nested print-setting types.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Height, Width and Quantity are nullable Int, so null (never set) stays distinct from an actual
 * zero.
 */
data class ImageSelectionImage (
        var BleedData : BleedData? = null,
        var BorderMode : BorderMode? = null,
        var DateTimeOriginal : String? = null,
        var Enhance : Boolean? = null,
        var IndividualBackSidePrintMode : IndividualBackSidePrintMode? = null,
        var GalleryImageId : String? = null,
        var ImageIDClient : String? = null,
        var Height : Int? = null,
        var Id : String? = null,
        var Name : String? = null,
        var Quantity : Int? = null,
        var Width : Int? = null,
        var IsCopy : Boolean? = null,
        var UploadedOn : String? = null,
        )
