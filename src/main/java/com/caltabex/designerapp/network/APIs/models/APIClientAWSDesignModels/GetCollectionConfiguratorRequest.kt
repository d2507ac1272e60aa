/*
 * Holds the parameters of a collection configurator request in one mutable data class; every field
 * is nullable and starts as null, so callers set only the fields a request needs.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Settings, GalleryImageIds and ImageSettings are arrays, so the generated equals and hashCode
 * compare them by reference, not by their contents.
 */
data class GetCollectionConfiguratorRequest(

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

    var ProjectKey: String? = null,

    var Hash: String? = null,

    var ImageSettings: Array<CollectionImageSetting>? = null,

    var SelectedCategoryTabId: String? = null
)
