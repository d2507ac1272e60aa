package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Property names are sent as written, so their capitalisation must match the server's keys.
 */
data class CreatePaymentOrderCockpitRequest(
    /// <summary>
    /// ID of the order
    /// </summary>
    /// <remarks>Optional</remarks>
    var OrderId: String? = null,

    /// <summary>
    /// ID of the payment method
    /// </summary>
    /// <remarks>Optional</remarks>
    var PaymentMethodId: String? = null,

    var BaseUrl: String? = null
)
