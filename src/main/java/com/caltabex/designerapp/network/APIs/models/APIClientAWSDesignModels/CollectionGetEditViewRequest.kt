/*
 * Holds the request for one collection's edit view, picked by CollectionId, plus session and
 * client fields. Every property defaults to null, so callers set only what they need.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class CollectionGetEditViewRequest (

    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Identifier: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var Token: String? = null,
    var Language: String? = null,
    var CollectionId: String? = null,

    var Content: Array<CheckoutGroupContent>? = null

)
