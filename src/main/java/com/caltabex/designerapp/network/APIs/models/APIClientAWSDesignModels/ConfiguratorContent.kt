/*
 * Bundles an image URL, typed text pieces, content groups and three separate FAQ content slots
 * into one container whose values are all nullable.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Arrays make equals compare Texts and Content by reference, so two instances with equal contents
 * are not equal.
 */
data class ConfiguratorContent(
        var ImageURL: String? = null,
        var Texts: Array<ConfiguratorContentText>? = null,
        var Content: Array<CheckoutGroupContent>? = null,
        var FAQSearchBar: CheckoutGroupContent? = null,
        var FAQContent: CheckoutGroupContent? = null,
        var FAQShowAll: CheckoutGroupContent? = null,
    )
