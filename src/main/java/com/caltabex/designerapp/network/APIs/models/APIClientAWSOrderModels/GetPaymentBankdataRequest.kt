/*
 * Wraps one map of string keys to nullable string values as a request body.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class GetPaymentBankdataRequest (
    var OrderAccountIdDictionary : Map<String, String?>?  = null
)
