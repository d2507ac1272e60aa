/*
 * Holds the fields of a request that carries client context (ISO date, time zone, culture,
 * language, platform), checkout group content, validation flags and a business registration image
 * with its extension, all as nullable values.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property defaults to null, so an instance can be built empty and filled field by field;
 * Array properties compare by reference in the generated equals.
 */
data class SaveChangeToProfessionalRequest(

    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Culture: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var Content: Array<CheckoutGroupContent>? = null,
    var ExtendedValidation: Boolean? = null,
    var UseVerificationVariant: Int? = null,
    var BusinessRegistrationImage: String? = null,
    var BusinessRegistrationExtension: String? = null
)
