/*
 * Pairs an article id with an optional array of checkout group contents.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class SocialMediaContent(
        var ArticleId: String? = null,
        var Items: Array<CheckoutGroupContent>? = null
)
