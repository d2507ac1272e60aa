/*
 * Holds the fields of a sign-up verification request; each one is nullable and defaults to null,
 * so a caller sets only the values it has.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

data class SendSignUpVerifyRequest (
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Culture: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var EMail: String? = null
)
