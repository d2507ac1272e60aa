/*
 * Describes one page layout: its size, background colour, rotation and mirroring flags, internal
 * name, language and an array of layout objects.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Since Content is an Array, two layouts holding equal objects in separate arrays are not equal
 * under the generated equals and hashCode.
 */
data class  PageLayout (
    var BackgroundColor: Int? = null,
    var Content: Array<PageLayoutObject>? = null, //may be null
    var OnlyDisplay: Boolean? = null,
    var Height: Float? = null,
    var InternalName: String? = null,
    var Language: String? = null,
    var Rotated: Boolean? = null,
    var MirroredHorizontally: Boolean? = null,
    var MirroredVertically: Boolean? = null,
    var Width: Float? = null
)
