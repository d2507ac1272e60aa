/*
 * Carries the request for saving individual back-side print settings: client date, time zone,
 * request version, instance, token and project identity, language and output types, properties and
 * content groups.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * All fields default to null, so callers set only the values a given call needs. The generated
 * equals compares Content, an Array, by reference rather than element by element.
 */
data class SaveIndividualBackSidePrintSettingsRequest(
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
    var Content: Array<CheckoutGroupContent>? = null
)
