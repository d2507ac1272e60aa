/*
 * Request fields for fetching an order's thank-you page view; each is nullable and defaults to
 * null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class GetThankYouPageViewRequest (
    var Data : String? = null ,

    var Language : String? = null ,

    var OrderNumber : String? = null ,

    var OutputType : StringOutputType? = null ,

    var ResellerId : String? = null
)
