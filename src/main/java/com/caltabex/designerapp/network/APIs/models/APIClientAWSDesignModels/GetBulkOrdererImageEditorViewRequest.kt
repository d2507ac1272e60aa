/*
 * Carries the parameters of one image editor view request as a flat, mutable record; every
 * property is nullable and defaults to null, so a caller can start empty and set only the fields
 * it needs.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * The generated equals and hashCode compare the Settings and ImageIds arrays by reference, not by
 * their contents.
 */
data class GetBulkOrdererImageEditorViewRequest(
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
	var CategoryId: String? = null,
	var Columns: Int? = null,
	var PageOutputType: PageOutputType? = null,
	var Settings: Array<ConfiguratorSetting>? = null,
	var ImageIds: Array<String>? = null,
	var ClientInfoType: ClientInfoType? = null,
	var ImageFormats: String? = null,
	var FromArticleSelection: Boolean? = null,
	var ImageId: String? = null,
	var WithoutScaling: Boolean? = null
)
