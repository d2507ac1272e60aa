/*
 * Holds the parameters of a bulk orderer images request as mutable fields. Every property is
 * nullable and defaults to null, so a no-argument instance is valid and callers set only the
 * fields they need.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * As a data class, it gets equals, hashCode, copy and toString generated from all sixteen
 * constructor properties.
 */
data class GetBulkOrdererImagesRequest(

	var ISODate: String? = null,
	var TimeZone: Float? = null,
	var RequestVersion: Int? = null,
	var InstanceId: String? = null,
	var Identifier: String? = null,
	var Initial: Boolean? = null,
	var Language: String? = null,
	var StringOutputType: StringOutputType? = null,
	var Token: String? = null,
	var PlatformType: PlatformType? = null,
	var ArticleProcessingType: ArticleProcessingType? = null,
	var UseValidate: Boolean? = null,
	var ArticleId: String? = null,
	var Count: Int? = null,
	var Offset: Int? = null,
	var PageOutputType: PageOutputType? = null

)
