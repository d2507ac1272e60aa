/*
 * Carries the parameters of a request for an account's gallery image stream; every property is
 * nullable and defaults to null, so callers set only what a call needs.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

/**
 * Each Is flag is a nullable Boolean, so an unset flag stays null rather than reading as false.
 */
data class ApiGalleryImageGetProfileImageStreamRequest(
    var AccountId: String? = null,
    var ModifiedOn: String? = null,
    var IsSignature: Boolean? = null,
    var IsLogo: Boolean? = null,
    var IsHeader: Boolean? = null,
    var IsProfileImage: Boolean? = null,
    var IsWatermarkImage: Boolean? = null,
    var IsWatermarkPreviewImage: Boolean? = null,
    var IsWatermarkLargePreviewImage: Boolean? = null,
    var IsQRCodeLogo: Boolean? = null,
    var IsIndividualBackSideImage: Boolean? = null,
    var IsBill: Boolean? = null,
    var IsWorkImage: Boolean? = null,
    var IntGalleryImageType: Int? = null,
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null
)
