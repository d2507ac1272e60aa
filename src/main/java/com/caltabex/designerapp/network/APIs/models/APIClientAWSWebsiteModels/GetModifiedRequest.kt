/*
 * Holds the shared request header fields and a ModifiedOn string, all nullable and null by
 * default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class GetModifiedRequest(
        var ISODate: String? = null,
        var TimeZone: Float? = null,
        var RequestVersion: Int? = null,
        var InstanceId: String? = null,
        var ModifiedOn: String? = null

)
