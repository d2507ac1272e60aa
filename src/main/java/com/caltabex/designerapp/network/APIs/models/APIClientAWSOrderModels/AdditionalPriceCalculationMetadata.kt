/*
 * Holds seven optional price-calculation fields, each nullable with a null default, so any value
 * not supplied stays null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class AdditionalPriceCalculationMetadata(
    var Amount: Float? = null,
    var PreviousSubscriptionId: String? = null,
    var ShareId: String? = null,
    var CreatedOn: String? = null,
    var Commission: Int? = null,
    var DiscountAmount: Float? = null,
    var DiscountValidTo: String? = null
)
