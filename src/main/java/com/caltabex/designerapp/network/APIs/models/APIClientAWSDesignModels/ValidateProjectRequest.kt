/*
 * Carries the inputs of a project validation call: locale, time zone, platform and output types,
 * project key, token and an optional password or share hash.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Each property defaults to null, so an instance can be built empty and only the needed fields
 * set.
 */
data class ValidateProjectRequest(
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
        var IgnoreImagesState: Boolean? = null,
        var Password: String? = null,
        var ShareHash: String? = null,
        var UpgradesSupported: Boolean? = null
) {

}
