/*
 * Carries an email change request with a date, time zone, request metadata, platform and output
 * settings, optional content groups and the email.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property defaults to null, so the no-argument constructor builds an empty request.
 */
data class ChangeEMailRequest(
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
    var Email: String? = null
)
