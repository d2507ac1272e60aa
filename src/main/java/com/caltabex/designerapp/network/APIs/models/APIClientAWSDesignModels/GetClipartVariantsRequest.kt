/*
 * Carries the values of a request for clipart variants as one data object, with every field
 * nullable and defaulting to null so a caller sets only what it needs.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * As a data class, it gets equals, hashCode, toString and copy from these var properties.
 */
data class GetClipartVariantsRequest(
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
    var ClipartUid: String? = null
)
