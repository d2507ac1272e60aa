/*
 * Holds the fields of an auto layout activation request as one mutable data class; every property
 * is nullable and defaults to null, so callers set only what they need.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * As a data class, its equals, hashCode, toString and copy use all sixteen constructor properties.
 */
data class ActivateAutoLayoutRequest (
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
    var Properties : String? = null,
    var StringOutputType: StringOutputType? = null,
    var Token : String? = null,
    var PageIndex: Int? = null,
    var SubItemId: String? = null,
    var Activate: Boolean? = null
)
