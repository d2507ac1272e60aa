/*
 * Holds the inputs of an auto-fill request in one mutable object; every field is nullable and
 * defaults to null, so a caller can fill in only what it has.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * GalleryImageIds is an Array, so the generated equals and hashCode compare it by reference, not
 * contents.
 */
data class AutoFillRequest(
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
        var GalleryImageIds: Array<String>? = null,
        var IncludeUploadingImages: Boolean? = null,
        var SourceActionType: ActionType? = null,
)
