/*
 * Carries an image upload to a profile with its extension and size, plus time, locale and platform
 * details; every field is nullable and defaults to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Content is an Array, so the generated equals and hashCode compare it by reference, not by
 * elements.
 */
data class UploadImageToProfileRequest (
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Culture: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var Image: String? = null,
    var Extension: String? = null,
    var UseTempMode: Boolean? = null,
    var TemporaryId: String? = null,
    var FileSize: Float? = null,
    var Content: Array<CheckoutGroupContent>? = null

)
