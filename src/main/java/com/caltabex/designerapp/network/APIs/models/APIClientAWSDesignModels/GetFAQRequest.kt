/*
 * Bundles the fields of an FAQ request into one mutable value, in which every field is nullable
 * and starts as null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Because every parameter has a default, GetFAQRequest() builds an empty request that is then
 * filled in field by field.
 */
data class GetFAQRequest(
      var ISODate: String? = null
    , var TimeZone: Float? = null
    , var RequestVersion: Int? = null
    , var InstanceId: String? = null
    , var Identifier: String? = null
    , var ContentIdentifier: String? = null
    , var HashTags: Array<String>? = null
    , var SearchText: String? = null
    , var DisplayCount: Int? = null
    , var ShowDetail: Boolean? = null
    , var StringOutputType: StringOutputType? = null
    , var Language: String? = null
)
