/*
 * Holds a cockpit filter view request in one mutable data class whose properties are all nullable
 * and default to null, so a caller can build it empty and set only what it needs.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Content is an array, so the generated equals and hashCode compare it by reference, not by its
 * elements.
 */
data class CockpitGetFilterViewRequest(var ISODate: String? = null,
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
                                       var FilterOrder: CockpitFilterOrderType? = null,
                                       var FilterTime: Int? =null)
