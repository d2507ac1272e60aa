/*
 * Holds request parameters as nullable properties: an ISO date string, a Float time zone, culture
 * and language strings, and five Boolean flags for invoice footer, payment method, payment note,
 * mail subject and mail text.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property defaults to null, so an instance can start empty and be filled field by field;
 * equals, hashCode and copy cover all fourteen properties.
 */
data class GetSalesAndPaymentTranslationViewRequest(
    var ISODate : String? = null,
    var TimeZone : Float? = null,
    var RequestVersion : Int? = null,
    var InstanceId : String? = null,
    var Culture : String? = null,
    var Identifier : String? = null,
    var Language : String? = null,
    var PlatformType : PlatformType? = null,
    var StringOutputType : StringOutputType? = null,
    var IsInvoiceFooter : Boolean? = null,
    var IsPaymentMethod : Boolean? = null,
    var IsPaymentNote : Boolean? = null,
    var IsMailSubject : Boolean? = null,
    var IsMailText : Boolean? = null
)
