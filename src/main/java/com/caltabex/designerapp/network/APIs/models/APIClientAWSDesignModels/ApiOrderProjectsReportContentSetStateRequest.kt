/*
 * Carries the data for a request that sets the status of one reported content item, plus common
 * request fields such as token, language, date and time zone.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is a nullable var defaulting to null, so an instance can be built empty and
 * filled later; generated equals, hashCode and copy cover all fifteen.
 */
data class ApiOrderProjectsReportContentSetStateRequest(
        var ReportedContentId: String? = null,
        var Status: ReportedContentStatus? = null,
        var FilterSpecificProperties: Boolean? = null,
        var Identifier: String? = null,
        var Language: String? = null,
        var PageOutputType: PageOutputType? = null,
        var PlatformType: PlatformType? = null,
        var ProjectKey: String? = null,
        var Properties: String? = null,
        var StringOutputType: StringOutputType? = null,
        var Token: String? = null,
        var ISODate: String? = null,
        var TimeZone: Float? = null,
        var RequestVersion: Int? = null,
        var InstanceId: String? = null
)
