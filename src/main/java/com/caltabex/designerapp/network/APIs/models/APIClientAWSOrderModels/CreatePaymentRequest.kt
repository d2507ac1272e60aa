package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * The cancel and success URLs are separate targets, chosen by payment outcome. All fields default
 * to null, so callers set only those they need.
 */
data class CreatePaymentRequest(
    /// <summary>
    /// Base URL
    /// </summary>
    var BaseUrl: String? = null,

    /// <summary>
    /// URL used when the payment was canceled
    /// </summary>
    var BaseUrlCancel: String? = null,

    /// <summary>
    /// URL used when the payment was successful
    /// </summary>
    var BaseUrlSuccess: String? = null,

    var ClientInfoType: ClientInfoType? = null,

    /// <summary>
    /// ID of the order
    /// </summary>
    var OrderId: String? = null,

    /// <summary>
    /// ID of the payment method
    /// </summary>
    var PaymentMethodId: String? = null,

    var ShoppingCartPaymentLandingPage: String? = null
)
