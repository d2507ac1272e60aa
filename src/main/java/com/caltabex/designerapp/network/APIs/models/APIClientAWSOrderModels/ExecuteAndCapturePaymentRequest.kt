/*
 * Groups an order id, a GetInfo flag and one nullable sub-request for each payment provider; any
 * of them may be left null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class ExecuteAndCapturePaymentRequest(
        var Computop: ExecuteComputopPaymentRequest? = null,
        var GetInfo: Boolean? = null,
        var OrderId : String? = null,
        var Paypal : ExecutePaypalPaymentRequest? = null,
        var Klarna: ExecuteKlarnaPaymentRequest? = null
)
