/*
 * Carries the parameters of a QR code request for a shared collection, each nullable with a null
 * default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

/**
 * ReleaseType is not imported, so it names a type in this same package.
 */
data class ApiGalleryImageGetQRCodeRequest(
    var CollectionId: String? = null,
    var ShareHash: String? = null,
    var Identifier: String? = null,
    var ReleaseType: ReleaseType? = null,
    var Language: String? = null,
    var Amount: Int? = null,
    var Token: String? = null,
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null
)
