/*
 * Carries the values of a request for a bulk orderer's article selection; every field is nullable
 * and defaults to null, so callers set only the values they need.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Generated equals and hashCode compare the Settings and ImageIds arrays by reference, not by
 * their contents.
 */
data class GetBulkOrdererArticleSelectionRequest(
  var ISODate:String? = null,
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
  var Settings:Array<ConfiguratorSetting>? = null,
  var ImageIds: Array<String>? = null,
  var ClientInfoType: ClientInfoType? = null,
  var ImageFormats:String? = null
)
