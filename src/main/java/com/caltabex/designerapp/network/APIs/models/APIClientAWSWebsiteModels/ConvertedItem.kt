/*
 * Carries one conversion result with its RefId, output, status and error message, all nullable.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class ConvertedItem(
    var RefId: String? = null,
    var Output: String? = null,
    var Status: ConvertedItemStatus? = null,
    var ErrorMessage: String? = null
)
