/*
 * Carries request fields that are all nullable, mutable and null by default, so an empty instance
 * can be built and filled in later.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Data-class equality compares Settings by array identity, not by array contents.
 */
data class GetChangeArticleViewRequest(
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
    var PlatformType: PlatformType? = null
)
