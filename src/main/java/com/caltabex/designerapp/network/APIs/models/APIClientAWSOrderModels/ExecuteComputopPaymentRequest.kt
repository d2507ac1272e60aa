/*
 * Holds the Computop payment fields, a Data string beside an Int Len plus three PCNr card values,
 * all nullable.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class ExecuteComputopPaymentRequest (
        var Data : String? = null,
        var Len : Int? = null,
        var PCNr : String? = null,
        var PCNrCCExpiry : String? = null,
        var PCNrCCBrand : String? = null
)
