/*
 * Carries a pricelist save: request context such as date, time zone, culture and language, plus
 * the pricelist id, its type and its content groups.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * All properties default to null, so callers set only what they have; Content is an Array,
 * compared by reference in generated equals.
 */
data class PricelistSaveRequest(

    var ISODate :String? = null,
    var TimeZone :Float? = null,
    var RequestVersion :Int? = null,
    var InstanceId :String? = null,
    var Culture :String? = null,
    var Identifier :String? = null,
    var Language :String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var PricelistId: String? = null,
    var PricelistType : PriceListType? = null,
    var Content: Array<CheckoutGroupContent>? = null


)
