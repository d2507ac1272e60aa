/*
 * Carries sign-out request data: time, zone and version, client and locale details, output
 * settings and a refresh token.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

/**
 * Each field defaults to null, so an empty instance can be filled later.
 */
data class SignOutRequest (
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Culture: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var RefreshToken: String? = null)
