/*
 * Holds one request's values: client date, time zone, language, platform, Token, OrderId and
 * Content groups.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property is nullable and defaults to null, so any field left unset stays null.
 */
data class CockpitInvoiceAsPDFRequest	(
         var ISODate:String? = null,
         var TimeZone:Float? = null,
         var RequestVersion:Int? = null,
         var InstanceId:String? = null,
         var Identifier:String? = null,
         var Language:String? = null,
         var PlatformType:PlatformType? = null,
         var StringOutputType:StringOutputType? = null,
         var Token:String? = null,
         var Content:Array<CheckoutGroupContent>? = null,
         var OrderId:String? = null
)
