/*
 * Carries the fields of a refresh-token request: the token, device and instance identifiers,
 * locale, culture, date and time zone settings, platform, output and release types, and whether to
 * add account information.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

/**
 * Each property defaults to null, so callers set only the fields they need; TimeZone is a Float
 * and so can hold non-whole values.
 */
data class RefreshTokenRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Culture: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var RefreshToken: String? = null,
    var DeviceName: String? = null,
    var DeviceId: String? = null,
    var AddAccountInformation: Boolean? = null,
    var ReleaseType: ReleaseType? = null,
)
