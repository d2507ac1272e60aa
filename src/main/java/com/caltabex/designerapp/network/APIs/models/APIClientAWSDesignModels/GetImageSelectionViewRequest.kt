/*
 * Holds the parameters of an image-selection view request in one mutable value object. Every field
 * is nullable and starts as null, so a caller sets only the fields it needs.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Has the same fourteen fields as GetImageSortViewRequest plus CategoryId, ConfiguratorId,
 * CollectionId and ClientPlatformType. The generated equals and copy cover all eighteen.
 */
data class GetImageSelectionViewRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var FilterSpecificProperties: Boolean? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PageOutputType: PageOutputType? = null,
    var PlatformType: PlatformType? = null,
    var ProjectKey: String? = null,
    var Properties: String? = null,
    var StringOutputType: StringOutputType? = null,
    var Token: String? = null,
    var Action: ActionType? = null,
    var CategoryId: String? = null,
    var ConfiguratorId: String? = null,
    var CollectionId: String? = null,
    var ClientPlatformType: ClientPlatformType? = null
)
