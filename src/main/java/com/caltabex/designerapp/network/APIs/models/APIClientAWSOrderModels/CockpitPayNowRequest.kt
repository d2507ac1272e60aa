/*
 * Holds the fields of a pay-now request in one mutable value object whose properties are all
 * nullable and default to null, so it can be built empty and filled later.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * The generated equals and hashCode compare the Content array by reference, not by its elements.
 */
data class CockpitPayNowRequest( var ISODate: String? = null
                               , var TimeZone: Float? = null
                               , var RequestVersion: Int? = null
                               ,var InstanceId: String? = null
                               ,var Identifier: String? = null
                               ,var Language: String? = null
                               ,var PlatformType: PlatformType? = null
                               ,var StringOutputType: StringOutputType? = null
                               ,var Token: String? = null
                               ,var Content: Array<CheckoutGroupContent>? = null
                               ,var OrderId: String? = null
                               ,var BaseUrl: String? = null
                               ,var BaseUrlCancel: String? = null
                               ,var BaseUrlSuccess: String? = null
                               ,var ClientInfoType: ClientInfoType? = null)
