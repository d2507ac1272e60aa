package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Individual Size of the product
 */
data class IndividualSize(
    /**
     * Base Article Id
     */
    var BaseArticleId: String? = null,

    /**
     * Height of the Product
     *
     * format float
     */
    var Height: Float? = null,

    /**
     * Width of the Product
     *
     * format float
     */
    var Width: Float? = null
)
