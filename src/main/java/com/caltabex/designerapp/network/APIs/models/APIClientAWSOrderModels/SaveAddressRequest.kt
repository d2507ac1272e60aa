/*
 * Holds the fields of a save-address request in one mutable Kotlin data class, mixing request
 * details like date, time zone, culture and platform with the address ID, content groups and
 * validation flags.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every parameter defaults to null, so an instance can be built empty and filled in field by
 * field, and any field left unset stays null.
 */
data class SaveAddressRequest(
    var ISODate: String ?= null,
    var TimeZone: Float ?= null,
    var RequestVersion: Int ?= null,
    var InstanceId: String ?= null,
    var Culture: String ?= null,
    var Identifier: String ?= null,
    var Language: String ?= null,
    var PlatformType: PlatformType ?= null,
    var StringOutputType: StringOutputType ?= null,
    var AddressId: String ?= null,
    var Content: Array<CheckoutGroupContent> ?= null,
    var AddressType: Int ?= null,
    var ExtendedValidation: Boolean ?= null,
    var UseVerificationVariant: Int ?= null,
    var FromCockpitOrder: Boolean ?= null
)
