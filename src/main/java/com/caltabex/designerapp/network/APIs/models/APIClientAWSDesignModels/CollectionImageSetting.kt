/*
 * Describes how one image sits in a collection: its clip and image rectangles, flips, rotation and
 * enhancement, a quantity, article and category ids, and configurator settings.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class CollectionImageSetting(

    var ImageId: String? = null,
    var ClipPath: Rectangle? = null,
    var Image: Rectangle? = null,
    var Enhance: Boolean? = null,
    var MirrorHorizontal: Boolean? = null,
    var MirrorVertical: Boolean? = null,
    var Rotation: Float? = null,
    var Quantity: Int? = null,
    var ArticleID: String? = null,
    var CategoryId: String? = null,
    var Settings: Array<ConfiguratorSetting>? = null
)
