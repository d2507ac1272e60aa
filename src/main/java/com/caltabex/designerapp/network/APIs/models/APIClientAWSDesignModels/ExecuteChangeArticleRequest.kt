/*
 * Carries one change-article request: time, identifiers, token, configurator settings and the
 * requested output and platform types.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * All fields default to null, so an instance can be built empty; the generated equals compares
 * Settings by array reference, not contents.
 */
data class ExecuteChangeArticleRequest (
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var ProjectKey: String? = null,
    var Token: String? = null,
    var Settings: Array<ConfiguratorSetting>? = null,
    var StringOutputType: StringOutputType? = null,
    var PlatformType: PlatformType? = null,
)
