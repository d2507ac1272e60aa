package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * PaymentUrl stays null when the response lacks it, so check it before opening.
 */
data class CreatePaymentOrderCockpitResponse(
    /// <summary>
    /// URL of the payment
    /// </summary>
    var PaymentUrl: String? = null
)
