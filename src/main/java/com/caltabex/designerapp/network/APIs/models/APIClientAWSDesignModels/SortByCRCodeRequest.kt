/*
 * Bundles request context (date, time zone, version, platform, output type, token, language) with
 * a collection id and image ids.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * The generated equals and hashCode compare ImageIds by array reference, not by content.
 */
data class SortByCRCodeRequest (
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
        var ImageIds: Array<String>? = null
)
