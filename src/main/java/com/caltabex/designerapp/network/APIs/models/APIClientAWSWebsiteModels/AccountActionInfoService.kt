/*
 * Holds service-side details of an account action: HTTP status, URL, method, and headers and body
 * as string-to-string maps, all nullable.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class AccountActionInfoService(
        var HttpStatus: Int? = null,
        var StatusCode: String? = null,
        var Url: String? = null,
        var Build: String? = null,
        var Method: String? = null,
        var Headers: Map<String,String>? = null,
        var Body: Map<String,String>? = null
)
