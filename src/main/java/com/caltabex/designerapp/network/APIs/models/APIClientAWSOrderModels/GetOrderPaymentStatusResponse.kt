/*
 * Groups a client info type, an origin referrer URL and a payment status, each nullable and null
 * by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class GetOrderPaymentStatusResponse(
    var ClientInfoType: ClientInfoType? = null,
    var OriginReferrerUrl: String? = null,
    var PaymentStatus: PaymentStatusType? = null,
)
