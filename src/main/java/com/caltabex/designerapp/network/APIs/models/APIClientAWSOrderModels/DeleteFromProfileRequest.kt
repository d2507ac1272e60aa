/*
 * Holds the fields of one request as a plain data holder: metadata such as date, time zone,
 * culture and platform, followed by nine nullable boolean flags.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property defaults to null, so callers set only the fields they need; as a data class,
 * equality, hashing, copy and toString cover all eighteen mutable properties.
 */
data class DeleteFromProfileRequest (
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Culture: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var IsSignature: Boolean? = null,
    var IsLogo: Boolean? = null,
    var IsHeader: Boolean? = null,
    var IsProfileImage: Boolean? = null,
    var IsWatermarkImage: Boolean? = null,
    var IsWatermarkPreviewImage: Boolean? = null,
    var IsQRCodeLogo: Boolean? = null,
    var IsIndividualBackSideImage: Boolean? = null,
    var IsBill: Boolean? = null
)
