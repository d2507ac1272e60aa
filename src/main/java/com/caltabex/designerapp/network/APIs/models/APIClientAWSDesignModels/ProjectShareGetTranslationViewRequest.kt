/*
 * Request for a project share's translation view, pairing client context with the share and
 * project keys.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property defaults to null, so an instance can be built empty and filled in afterwards.
 */
data class ProjectShareGetTranslationViewRequest (
    var ISODate: String? = null,

    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Token: String? = null,
    var Language: String? = null,

    var Identifier: String? = null,

    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,

    var ShareId: String? = null,
    var ProjectKey: String? = null
)
