/*
 * Plain data holder for a request: every property is a nullable var defaulting to null, so an
 * instance can start empty and be filled field by field.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * As a data class, its generated equals, hashCode and copy cover all eleven properties.
 */
data class ProjectShareDeleteProjectRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Token: String? = null,
    var Language: String? = null,
    var Identifier: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var ProjectKey: String? = null,
    var Confirmed: Boolean? = null
)
