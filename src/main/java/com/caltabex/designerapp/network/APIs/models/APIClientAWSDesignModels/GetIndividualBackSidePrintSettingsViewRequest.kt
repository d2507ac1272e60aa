/*
 * Carries a request for a back-side print settings view, with client time and zone, versions,
 * identity, output and platform types, and checkout group content.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Each field defaults to null, so callers set only what they need, and equals compares Content by
 * reference.
 */
data class GetIndividualBackSidePrintSettingsViewRequest(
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
    var Content: Array<CheckoutGroupContent>? = null,
    var ResetData: Boolean? = null
)
