/*
 * Holds one request's values as nullable properties defaulting to null, so callers set only the
 * fields they need.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * TimeZone is a Float and Discount an Int; neither is range-checked here, and both stay null
 * unless assigned.
 */
data class SetProfessionalToAccountRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Culture: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var AccountId: String? = null,
    var ChangeToProfessional: Boolean? = null,
    var StartOn: String? = null,
    var Discount: Int? = null
)
