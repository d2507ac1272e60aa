/*
 * Holds the values for an order payment landing page request; each of the twelve properties is
 * nullable, defaults to null and can be reassigned later.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * As a data class, equals, hashCode, toString and copy cover all twelve properties, so an instance
 * can be built with only the needed named arguments.
 */
data class ApiShoppingCartPaymentLandingPageorderIdRequest(
        var orderId: String? = null,

        var originReferrerUrl: String? = null,

        var language: String? = null,

        var clientInfoType: ClientInfoType? = null,

        var data: String? = null,

        var len: Int? = null,

        var payerID: String? = null,

        var paymentId: String? = null,

        var	token: String? = null,

        var resetPayment: Boolean? = null,

        var isSucessUrl: Boolean? = null,

        var amount: Int? = null
)
