/*
 * Carries the parameters of one collection-categories request as a mutable data class whose every
 * field is nullable and defaults to null, so callers set only what they need.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * The generated equals and hashCode compare the two Array fields by reference, so requests with
 * equal array contents still differ.
 */
data class GetCollectionCategoriesRequest (
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Token: String? = null,
    var ClientInfoType: ClientInfoType? = null,
    var Identifier: String? = null,
    var ImageFormats: String? = null,
    var Language: String? = null,
    var ParentID: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var SearchText: String? = null,
    var ShowTutorial: Boolean? = null,
    var CollectionId: String? = null,
    var ClientId: String? = null,
    var ProjectKey: String? = null,
    var Hash: String? = null,
    var GalleryImageIds: Array<String>? = null,
    var ImageSettings: Array<CollectionImageSetting>? = null,
    var SelectedCategoryTabId: String? = null
)
