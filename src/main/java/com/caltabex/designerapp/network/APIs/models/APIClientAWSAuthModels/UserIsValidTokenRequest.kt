/*
 * Holds a token-check request with a date, a time zone offset, an instance, several tokens, a
 * release type and a language.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

/**
 * Every field is nullable and defaults to null, so any of them may be left unset.
 */
data class UserIsValidTokenRequest (

    var ISODate: String? = null,
	var TimeZone: Float? = null,
	var RequestVersion: Int? = null,
	var InstanceId: String? = null,
	var Token: String? = null,
	var BearerToken: String? = null,
	var RefreshToken: String? = null,
	var AddAccountInformation: Boolean? = null,
	var ReleaseType: ReleaseType? = null,
	var Language: String? = null,

    )
