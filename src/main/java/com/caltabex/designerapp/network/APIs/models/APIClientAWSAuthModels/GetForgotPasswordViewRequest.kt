/*
 * Carries request values such as an ISO date, a time zone offset, culture, language and platform
 * settings; every property is a nullable var defaulting to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

data class GetForgotPasswordViewRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Culture: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null
)
