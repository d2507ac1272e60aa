/*
 * Holds the data of a sign-up submit request: locale and time settings, platform, e-mail, verify
 * code and three sign-up state flags.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

/**
 * Each property is a nullable var defaulting to null, so any subset may be set.
 */
data class GetSignUpSubmitViewRequest (
    var ISODate : String? = null,
    var TimeZone : Float? = null,
    var RequestVersion : Int? = null,
    var InstanceId : String? = null,
    var Culture : String? = null,
    var Identifier : String? = null,
    var Language : String? = null,
    var PlatformType : PlatformType? = null,
    var StringOutputType : com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.StringOutputType? = null,
    var EMail : String? = null,
    var VerifyCode : String? = null,
    var NameAlreadyExists : Boolean? = null,
    var AccountCreated : Boolean? = null,
    var WaitingForVerify : Boolean? = null,
)
