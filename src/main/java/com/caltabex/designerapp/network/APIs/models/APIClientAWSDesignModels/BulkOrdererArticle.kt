/*
 * Holds one article listed for bulk ordering; every field is nullable and defaults to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class BulkOrdererArticle (
        var Id: String? = null,
        var Menu: Array<LinkItem>? = null,
        var Name: String? = null,
        var ModifiedOn: String? = null,
        var NumImages: Int? = null,
        var Quantity: Int? = null
)
