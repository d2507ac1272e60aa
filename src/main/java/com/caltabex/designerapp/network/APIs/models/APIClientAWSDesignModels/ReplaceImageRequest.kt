/*
 * Holds the parameters of a request to replace an image as a plain data holder with no logic of
 * its own.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is nullable and defaults to null, so a caller can build an instance with named
 * arguments and set only what it needs; the generated equals and hashCode use all seventeen
 * properties.
 */
data class ReplaceImageRequest(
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
    var PageIndex: Int? = null,
    var SubItemId: String? = null,
    var NewGalleryImageId: String? = null,
    var SvgUidToReplace: String? = null,
)
