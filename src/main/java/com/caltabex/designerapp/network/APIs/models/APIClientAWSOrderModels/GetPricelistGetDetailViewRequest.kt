/*
 * Carries the inputs for a price list detail view request: context such as date, time zone,
 * culture and language, plus the price list identity and its checkout group content.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * All properties default to null, so an empty request can be built and then filled field by field.
 */
data class GetPricelistGetDetailViewRequest(

    var ISODate                    : String?                          = null,
    var TimeZone                   : Float?                           = null,
    var RequestVersion             : Int?                             = null,
    var InstanceId                 : String?                          = null,
    var Culture                    : String?                          = null,
    var Identifier                 : String?                          = null,
    var Language                   : String?                          = null,
    var PlatformType               : PlatformType?              = null,
    var StringOutputType           : StringOutputType?       = null,
    var PricelistId                : String?                          = null,
    var PricelistType           : PriceListType?         = null,
    var Content                 : Array<CheckoutGroupContent>? = null
)
