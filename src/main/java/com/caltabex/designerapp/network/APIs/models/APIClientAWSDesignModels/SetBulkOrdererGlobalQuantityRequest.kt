/*
 * Carries request context such as date, time zone, version and token, plus the Confirmed flag and
 * a Quantity value; every field is nullable and null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Each property is a var, so a caller can create the request empty and set fields one by one
 * before sending it.
 */
data class SetBulkOrdererGlobalQuantityRequest (
    var ISODate: String? = null,
    var TimeZone:Float? = null,
    var RequestVersion:Int? = null,
    var InstanceId: String? = null,
    var Identifier: String? = null,
    var Initial: Boolean? = null,
    var Language:String? = null,
    var StringOutputType: StringOutputType? = null,

    var Token: String? = null,
    var PlatformType: PlatformType? = null,
    var ArticleProcessingType: ArticleProcessingType? = null,
    var UseValidate: Boolean? = null,

    var Confirmed: Boolean? = null,
    var Quantity:Int? = null,

    )
