/*
 * Holds request fields as mutable properties, each nullable and null unless set, so callers can
 * fill any subset after construction.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Content is an Array, so the generated equals and hashCode compare it by reference, not element
 * by element.
 */
data class ReportContentCollectionRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Identifier: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var Token: String? = null,
    var Language: String? = null,
    var CollectionId: String? = null,
    var Content: Array<CheckoutGroupContent>? = null,
    var ShareHash: String? = null,
    var Password: String? = null,
    var ImageId: String? = null,
    var ProfileName: String? = null
)
