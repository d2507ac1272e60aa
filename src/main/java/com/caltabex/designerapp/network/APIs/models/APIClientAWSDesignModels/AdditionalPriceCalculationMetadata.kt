/*
 * Holds optional amounts, identifiers, a commission count and date strings together as one mutable
 * value record.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property defaults to null, so a no-argument call builds an all-null instance.
 */
data class AdditionalPriceCalculationMetadata (
    var Amount : Float? = null,
    var PreviousSubscriptionId : String? = null,
    var ShareId : String? = null,
    var CreatedOn : String? = null,
    var Commission : Int? = null,
    var DiscountAmount : Float? = null,
    var DiscountValidTo : String? = null
)
