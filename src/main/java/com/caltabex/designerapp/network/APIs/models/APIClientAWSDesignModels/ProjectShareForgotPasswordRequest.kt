/*
 * Data holder for a forgotten-password request on a project share: date, time zone, request
 * version, instance, token, language, identifier, platform and output types, and ShareHash.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * All ten properties are nullable with null defaults, so callers set only those they have.
 */
data class ProjectShareForgotPasswordRequest(
        var ISODate:String? = null,
        var TimeZone:Float? = null,
        var RequestVersion:Int? = null,
        var InstanceId:String? = null,
        var Token:String? = null,
        var Language:String? = null,
        var Identifier:String? = null,
        var PlatformType:PlatformType? = null,
        var StringOutputType:StringOutputType? = null,
        var ShareHash:String? = null
)
