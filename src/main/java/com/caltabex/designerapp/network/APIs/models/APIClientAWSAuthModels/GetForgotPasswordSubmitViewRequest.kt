/*
 * Holds a forgot-password submit request: email, verify code and a WaitingForVerify flag, plus
 * context such as date, time zone and culture.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

/**
 * Every property is mutable and defaults to null, so an empty instance can be built, then filled.
 */
data class GetForgotPasswordSubmitViewRequest  (

		var ISODate : String? = null,
		var TimeZone : Float? = null,
		var RequestVersion: Int? = null,
		var InstanceId: String? = null,
		var Culture: String? = null,
		var Identifier: String? = null,
		var Language: String? = null,
		var PlatformType: PlatformType? = null,
		var StringOutputType: StringOutputType? = null,
		var EMail: String? = null,
		var VerifyCode: String? = null,
		var WaitingForVerify: Boolean? = null
)
