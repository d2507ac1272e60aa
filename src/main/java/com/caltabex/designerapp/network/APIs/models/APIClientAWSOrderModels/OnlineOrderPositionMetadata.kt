/*
 * Extra data for an order position: a project property map whose values may be null,
 * image-selection metadata and an extra price calculation, all null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class OnlineOrderPositionMetadata (
    var ProjectProperties: Map<String, String?>? = null,
    var ImageSelectionProjectMetadatas: Array<ImageSelectionProjectMetadata?>? = null,
    var AdditionalPriceCalculation: AdditionalPriceCalculationMetadata? = null
)
