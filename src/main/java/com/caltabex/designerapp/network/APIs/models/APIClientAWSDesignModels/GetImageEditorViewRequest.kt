package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every field is nullable and defaults to null, so a request can be built with no arguments and
 * only the needed fields named. The generated equals and hashCode compare all seventeen fields,
 * including Token.
 */
data class GetImageEditorViewRequest(

	var ISODate: String? = null,

	/**
	 * The timezone for delivering the result date values
	 */
	var TimeZone: Float? = null,

	/**
	 * Request protocol version to control response structure (optional)
	 */
	var RequestVersion: Int? = null,

	/**
	 * identifies a Catalogue or an order
	 */
	var InstanceId: String? = null,

	var FilterSpecificProperties: Boolean? = null,

	var Identifier: String? = null,

	/**
	 * language prefix for application globalization
	 */
	var Language: String? = null,

	/**
	 * Output type of the page information
	 */
	var PageOutputType: PageOutputType? = null,

	/**
	 * Platform from where this request is coming from
	 */
	var PlatformType: PlatformType? = null,

	/**
	 * Unique key of the project
	 */
	var ProjectKey: String? = null,

	/**
	 * List of Properties to be included in the response
	 */
	var Properties: String? = null,

	/**
	 * Format of the string type properties in the response
	 */
	var StringOutputType: StringOutputType? = null,

	/**
	 * Authorization token
	 */
	var Token: String? = null,

	var PageIndex: Int? = null,

	var SubItemId: String? = null,

	var ImageBoxId: String? = null,

	var WithoutScaling: Boolean? = null
)
