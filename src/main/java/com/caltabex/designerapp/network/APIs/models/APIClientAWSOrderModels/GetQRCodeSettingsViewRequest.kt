/*
 * Every property is nullable, mutable and defaults to null, so an instance can start empty.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Content is an Array, so the generated equals compares it by reference.
 */
data class GetQRCodeSettingsViewRequest (
    var ISODate: String? = null,
    var TimeZone: Float? = null,

    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Culture: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    
    var Content: Array<CheckoutGroupContent?>? = null
)
