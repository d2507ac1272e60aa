/*
 * Carries the parameters of an upgrade view request; all properties are nullable vars that default
 * to null, so callers set only the fields they need.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * An empty instance can be built with GetUpgradeViewRequest() and filled in later, and the
 * generated equals, hashCode and copy cover all fifteen properties.
 */
data class GetUpgradeViewRequest (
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
        var ClientInfoType: ClientInfoType? = null,
        var ImageFormats: String? = null
)
