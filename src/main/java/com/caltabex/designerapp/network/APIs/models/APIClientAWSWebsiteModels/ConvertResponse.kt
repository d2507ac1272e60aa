/*
 * Returns converted items plus a message; data-class equality compares the Items array by
 * reference.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class ConvertResponse(
    var Items: Array<ConvertedItem>? = null,
    var Message: String? = null
)
