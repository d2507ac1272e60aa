/*
 * Carries the request that opens a shared project by ShareHash, with date, time zone, version,
 * instance, token, language, platform and output settings.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * All fields are nullable with null defaults; OutputType and StringOutputType both take a
 * StringOutputType value.
 */
data class ProjectShareOpenRequest (
	var	ISODate : String? = null,
	var	TimeZone : Float? = null,
	var	RequestVersion : Int? = null,
	var	InstanceId : String? = null,
	var Token : String? = null,
	var	Language : String? = null,
	var	Identifier : String? = null,
	var PlatformType : PlatformType? = null,
	var StringOutputType : StringOutputType? = null,
	var ShareHash : String? = null,
	var OutputType : StringOutputType? = null,
	var Content : Array<CheckoutGroupContent>? = null
)
