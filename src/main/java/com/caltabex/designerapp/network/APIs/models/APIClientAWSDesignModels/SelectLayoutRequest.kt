/*
 * Carries the parameters of a layout selection request as one flat object of nullable, mutable
 * fields.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * With no arguments the constructor yields an instance whose every field is null, and named
 * arguments set any subset.
 */
data class SelectLayoutRequest (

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

    var AutoLayoutId: String? = null,

    var OverwriteManualLayout: Boolean? = null
)
