/*
 * Carries a request for a project-share link. It combines caller context, such as date, time zone,
 * token, language and platform, with the project key and share id.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every field is a nullable var defaulting to null, so callers set only what they need. TimeZone
 * is a Float, so it can hold fractional values.
 */
data class ProjectShareGetLinkRequest(

        var ISODate:String? = null,

        var TimeZone:Float? = null,

        var RequestVersion:Int? = null,

        var InstanceId:String? = null,

        var Token:String? = null,

        var Language:String? = null,

        var Identifier:String? = null,

        var PlatformType:PlatformType? = null,

        var StringOutputType:StringOutputType? = null,

        var ProjectKey:String? = null,

        var ShareId:String? = null

)
