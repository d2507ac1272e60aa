/*
 * Holds the fields of a move-or-copy request for a set of image ids on one article. Every property
 * is a nullable var that defaults to null, so a caller can build it empty and fill in only the
 * fields it needs.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * ImageIds is an Array, so the generated equals and hashCode compare it by identity, not by
 * contents.
 */
data class MoveOrCopyBulkOrdererImagesRequest (
		var ISODate: String? = null,
		var TimeZone: Float? = null,
		var RequestVersion: Int? = null,
		var InstanceId: String? = null,
		var Identifier: String? = null,
		var Initial : Boolean? = null,
		var Language: String? = null,
		var StringOutputType: StringOutputType? = null,
		var Token: String? = null,
		var PlatformType: PlatformType? = null,
		var ArticleProcessingType: ArticleProcessingType? = null,
		var UseValidate : Boolean? = null,
		var ArticleId: String? = null,
		var Copy : Boolean? = null,
		var ImageIds: Array<String> ?= null
)
