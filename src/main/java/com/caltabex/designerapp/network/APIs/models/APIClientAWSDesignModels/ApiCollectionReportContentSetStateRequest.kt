/*
 * Pairs a reported content id with a ReportedContentStatus, and carries shared request fields such
 * as token, language, project key, output and platform types, date and time zone.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * All fifteen properties are nullable vars that default to null; dates and Properties are plain
 * strings, while TimeZone is a Float.
 */
data class ApiCollectionReportContentSetStateRequest (
    var ReportedContentId : String? = null,
    var Status : ReportedContentStatus? = null,
    var FilterSpecificProperties : Boolean? = null,
    var Identifier : String? = null,
    var Language : String? = null,
    var PageOutputType : PageOutputType? = null,
    var PlatformType : PlatformType? = null,
    var ProjectKey : String? = null,
    var Properties : String? = null,
    var StringOutputType : StringOutputType? = null,
    var Token : String? = null,
    var ISODate : String? = null,
    var TimeZone : Float? = null,
    var RequestVersion : Int? = null,
    var InstanceId : String? = null
)
