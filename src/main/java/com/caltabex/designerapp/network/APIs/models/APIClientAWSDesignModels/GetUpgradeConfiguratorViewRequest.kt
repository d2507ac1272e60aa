/*
 * Carries a request for an upgrade configurator view: client date and time zone, version,
 * instance, action, ids, columns, language, platform, settings, output type, token and gallery
 * images.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * All properties default to null, so unset fields stay null; Settings and GalleryImageIds are
 * arrays, which the generated equals compares by reference.
 */
data class GetUpgradeConfiguratorViewRequest (
  var ISODate: String? = null,
  var TimeZone: Float? = null,
  var RequestVersion: Int? = null,
  var InstanceId: String? = null,
  var Action: ActionType? = null,
  var ArticleID: String? = null,
  var CategoryId: String? = null,
  var Columns: Int? = null,
  var Identifier: String? = null,
  var Language: String? = null,
  var PlatformType: PlatformType? = null,
  var Settings: Array<ConfiguratorSetting>? = null,
  var StringOutputType: StringOutputType? = null,
  var Token: String? = null,
  var GalleryImageIds: Array<String>? = null,
  var EnableContentLong: Boolean? = null,
  var CollectionId: String? = null,
  var ProjectKey: String? = null

)
