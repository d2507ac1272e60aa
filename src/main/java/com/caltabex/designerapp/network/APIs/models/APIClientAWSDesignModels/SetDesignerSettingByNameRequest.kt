/*
 * Carries one named setting, Name and Value, together with shared request fields such as Token,
 * Language, ProjectKey and PageIndex.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is a mutable var defaulting to null, so an empty instance can be built and only
 * the needed fields set; Value is typed as a String.
 */
data class SetDesignerSettingByNameRequest(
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
    var PageIndex: Int? = null,
    var SubItemId: String? = null,
    var Name: String? = null,
    var Value: String? = null
)
