/*
 * Holds request context such as a date string, time zone, version, culture, language, platform and
 * output type, with every field nullable and null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class ExportFrontendTagRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Culture: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
)
