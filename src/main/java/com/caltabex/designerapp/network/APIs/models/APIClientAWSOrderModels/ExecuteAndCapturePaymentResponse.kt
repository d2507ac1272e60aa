/*
 * Carries a success flag and a nested ExecuteAndCapturePaymentInfo, both null unless set.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class ExecuteAndCapturePaymentResponse(
        var Successful: Boolean? = null,
        var Info: ExecuteAndCapturePaymentInfo? = null
)
