/*
 * Groups an array of image editors with label texts and with tool groups for the grid, mirror and
 * rotate controls.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * All properties are nullable and default to null. Because ImageEditors is an Array, equals
 * compares it by reference, and copy() shares the same array.
 */
data class ImageEditorWithImageList (

    var ImageEditors: Array<ImageEditor>? = null,
    var LabelImageSettings: String? = null,
    var LabelQualityAverage: String? = null,
    var LabelQualityBad: String? = null,
    var LabelQualityGood: String? = null,
    var LabelQuantity: String? = null,
    var GridDropDown: DesignerItemToolGroup? = null,
    var MirrorHorizontalButton: DesignerItemToolGroup? = null,
    var MirrorVerticalButton: DesignerItemToolGroup? = null,
    var RotateButton: DesignerItemToolGroup? = null

) {

}
