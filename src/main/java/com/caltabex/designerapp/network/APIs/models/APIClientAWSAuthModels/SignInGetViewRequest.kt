package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

/**
 * SignInGetViewRequest.kt is a data class which holds the data sent with the SignInGetView Request to AWS API.
 */

data class SignInGetViewRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Culture: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var OutputType: StringOutputType? = null,
    var EMail: String? = null,
    var VerifyCode: String? = null,
    var ShowVerifyCode: Boolean? = null
)
