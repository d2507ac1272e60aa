package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Model of the image selection tab
 */
data class ImageSelectionTab(
    /**
     * Image selection tab key header
     */
    var Header: LinkItem? = null,

    /**
     * Image selection tab key LabelImages
     */
    var LabelImages: String? = null
)
