/*
 * Holds the Data part of that reply: breadcrumbs, child categories, content items, a column count
 * and labels, all nullable and null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Columns is nullable, so an absent count stays null rather than zero.
 */
data class GetCategoriesResponseData(
        var BackLabel: String? = null,
        var Breadcrumbs: Array<Breadcrumb>? = null,
        var Children: Array<CategoryChild>? = null,
        var Columns: Int? = null,
        var PriceInfoText: String? = null,
        var PriceInfoURL: String? = null,
        var ShoppingCartButton: LinkItem? = null,
        var Content: Array<ContentItem>? = null,
        var LabelBestMatch: String? = null,
        var LabelNoResults: String? = null
) {}
