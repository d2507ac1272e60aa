/*
 * Holds the values sent with a view request: a date string, a time zone number, a request version,
 * instance and identifier strings, culture and language, and platform and output types.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

/**
 * Every property is a nullable var with a null default, so an instance can be built with no
 * arguments and then filled in field by field.
 */
data class GetChangePasswordViewRequest(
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
