/*
 * Carries the data for a delivery address change request: shared request metadata such as date,
 * time zone, token and language, plus an order id and a new delivery address id.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property is nullable with a null default, so callers set only what they need; being a data
 * class with an Array property, equals and hashCode compare Content by reference, not by elements.
 */
data class CockpitChangeDeliveryAddressRequest (
        /// ISO formatted date string
        var ISODate: String? = null,

        var TimeZone: Float? = null,

        var RequestVersion: Int? = null,

        var InstanceId: String? = null,

        var Identifier: String? = null,

        var Language: String? = null,

        var PlatformType: PlatformType? = null,

        var StringOutputType: StringOutputType? = null,

        var Token: String? = null,

        var Content: Array<CheckoutGroupContent>? = null,

        var OrderId: String? = null,
        var NewDeliveryAddressId: String? = null
)
