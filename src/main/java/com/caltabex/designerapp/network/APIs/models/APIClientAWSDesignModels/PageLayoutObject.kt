package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * One object of a page layout, in the units of its PageLayout. Colors are RGB without alpha;
 * Children and Image hold nested objects, so equals compares Children by reference.
 */
data class PageLayoutObject(
    var Uid: String? = null,
    var Type: PageLayoutObjectType? = null,
    var X: Float? = null,
    var Y: Float? = null,
    var Width: Float? = null,
    var Height: Float? = null,
    var Rotation: Float? = null,
    var ImageRotation: Float? = null,
    var MirrorHorizontal: Boolean? = null,
    var MirrorVertical: Boolean? = null,
    var Alpha: Float? = null,
    var BackgroundColor: Int? = null,
    var BackgroundAlpha: Float? = null,
    var Color: Int? = null,
    var FillMode: FillMode? = null,
    var TileWidth: Float? = null,
    var TileHeight: Float? = null,
    var ImageID: String? = null,
    var ClipartID: String? = null,
    var Url: String? = null,
    var UrlPreview: String? = null,
    var TargetBorderColor: Int? = null,
    var TargetBorderThickness: Float? = null,
    var Hitbox: Rectangle? = null,
    var Image: PageLayoutObject? = null,
    var Children: Array<PageLayoutObject>? = null
)
