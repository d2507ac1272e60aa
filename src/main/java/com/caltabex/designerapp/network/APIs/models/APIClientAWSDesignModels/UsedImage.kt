/*
 * Pairs an image Id with a BoxId and an Int Quality, each defaulting to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class UsedImage (
    var BoxId: String? = null,
    var Id: String? = null,
    var Quality: Int? = null
)
