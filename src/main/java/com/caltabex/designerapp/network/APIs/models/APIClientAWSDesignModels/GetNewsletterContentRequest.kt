/*
 * Carries request fields as nullable, mutable properties that default to null, so an instance can
 * be built empty and filled in later.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class GetNewsletterContentRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var ResellerId: String? = null,
    var Language: String? = null,
    var Content: String? = null,
    var StringOutputType: StringOutputType? = null,
    var TargetDate: String? = null
)
