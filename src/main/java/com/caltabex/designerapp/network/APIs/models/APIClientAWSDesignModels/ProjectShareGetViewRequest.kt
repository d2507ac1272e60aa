/*
 * Carries the parameters of a project share view request: the caller's date, time zone and
 * instance, its token and language, platform and output choices, and the project key with content
 * groups.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * All fields are nullable with null defaults, so a caller sets only the ones it needs and the rest
 * stay null.
 */
data class ProjectShareGetViewRequest (

    var ISODate : String? = null,
    var TimeZone : Float? = null,

    var RequestVersion : Int? = null,
    var InstanceId : String? = null,

    var Token : String? = null,
    var Language : String? = null,

    var Identifier : String? = null,
    var PlatformType : PlatformType? = null,
    var StringOutputType : StringOutputType? = null,

    var ProjectKey : String? = null,
    var Content : Array<CheckoutGroupContent>? = null,
    var OutputType : StringOutputType? = null,
    var InitialSellProject : Boolean? = null
)
