/*
 * Pairs a description with one content entry; both may be null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class CheckoutGroupContentConfigurationItem(
    var Description : String? = null,
    var Content : CheckoutGroupContent? = null
)
