/*
 * Holds one image item's editor state as plain data: sizes, bleed and border percentages, clip and
 * image rectangles, resolution limits, rotation, image addresses, quality labels and tool groups
 * for its controls.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is a nullable var defaulting to null, so an instance can be built empty and
 * filled in later. The generated equals and hashCode compare Settings by array identity rather
 * than by its elements.
 */
data class ImageEditor(

    var BleedPercentHeight: Float? = null,
    var BleedPercentWidth: Float? = null,
    var BorderColor: String? = null,
    var BorderPercentHeight: Float? = null,
    var BorderPercentWidth: Float? = null,
    var ClipPath: Rectangle? = null,
    var Dpi: Float? = null,
    var GridDropDown: DesignerItemToolGroup? = null,
    var Image: Rectangle? = null,
    var ImageEnhancementCheckBox: DesignerItemToolGroup? = null,
    var ImageHeight: Int? = null,
    var ImageId: String? = null,
    var ImageWidth: Int? = null,
    var LabelImageSettings: String? = null,
    var LabelQualityAverage: String? = null,
    var LabelQualityBad: String? = null,
    var LabelQualityGood: String? = null,
    var Metadata: ImageMetadata? = null,
    var MinimumClipPathHeight: Float? = null,
    var MinimumClipPathWidth: Float? = null,
    var MinimumDpi: Float? = null,
    var MirrorHorizontalButton: DesignerItemToolGroup? = null,
    var MirrorVerticalButton: DesignerItemToolGroup? = null,
    var NoBleed: Boolean? = null,
    var RotateButton: DesignerItemToolGroup? = null,
    var Rotation: Float? = null,
    var Url: String? = null,
    var UrlEnhanced: String? = null,
    var SVGData: String? = null,
    var Name: String? = null,
    var Quantity: Int? = null,
    var QuantityLabel: String? = null,
    var ArticleID: String? = null,
    var CategoryId: String? = null,
    var Settings : Array<ConfiguratorSetting>? = null
)
