/*
 * Holds a nullable success flag and an Int amount, both defaulting to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class ExecuteKlarnaPaymentRequest(
        var IsSuccessful: Boolean? = null,
        var Amount: Int? = null
)
