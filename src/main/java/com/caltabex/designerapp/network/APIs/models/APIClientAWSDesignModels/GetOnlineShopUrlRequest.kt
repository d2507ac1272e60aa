/*
 * Holds the request inputs as nullable vars, each defaulting to null, so callers set only those
 * needed.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class GetOnlineShopUrlRequest(
    var ArticleGroup: String? = null,
    var ConfiguratorId: String? = null,
    var Language: String? = null,
    var ReleaseType: ReleaseType? = null,
    var ResellerId: String? = null
)
