/*
 * Request data class of ten nullable, mutable properties, all null by default, so callers may set
 * any subset; PlatformType and StringOutputType resolve from this same package.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class ExportArchiveDataRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Culture: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var Confirmed: Boolean? = null,
)
