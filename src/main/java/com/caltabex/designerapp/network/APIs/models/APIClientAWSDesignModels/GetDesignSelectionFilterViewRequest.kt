/*
 * Mutable value object carrying one request's fields; each property is nullable and defaults to
 * null, so callers set only what they need.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Generated equals and hashCode compare the two array fields by reference, not by content.
 */
data class GetDesignSelectionFilterViewRequest(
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
    var FilteredCategories: Array<String?>? = null,
    var FilteredColors: Array<Int?>? = null
)
