/*
 * Holds an image upload request: date, time zone, culture, language and platform context, then the
 * image string with its extension, size, temporary-mode flag and id, plus checkout group content.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every parameter is nullable and defaults to null, so callers set only what they need; TimeZone
 * and FileSize are Float and accept fractions.
 */
data class UploadImageToProfileRequest (
        var ISODate: String? = null,
        var TimeZone: Float? = null,
        var RequestVersion: Int? = null, /** Request version. */
        var InstanceId: String? = null, /** Instance ID */
        var Culture: String? = null,
        var Identifier: String? = null,
        var Language: String? = null,
        var PlatformType: PlatformType? = null, /** Platform type. */
        var StringOutputType: StringOutputType? = null,
        var Image: String? = null,
        var Extension: String? = null,
        var UseTempMode: Boolean? = null,
        var TemporaryId: String? = null,
        var FileSize: Float? = null,
        var Content: Array<CheckoutGroupContent>? = null
)
