/*
 * Gathers the parameters of a layout request into one mutable record whose seventeen fields are
 * all optional and start null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Generated equals compares every property, Token included, so two requests are equal only when
 * each field matches.
 */
data class MirrorLayoutRequest(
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
    var Vertical: Boolean? = null,
    var Horizontal: Boolean? = null,
)
