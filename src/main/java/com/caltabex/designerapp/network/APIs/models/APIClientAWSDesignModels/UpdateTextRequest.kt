/*
 * Carries the parameters of a text update request, with a nested TextRendererRequest in
 * RenderObject; every property is mutable, nullable and null unless set.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * The generated equals and hashCode cover all seventeen properties, so changing any of them after
 * use as a map key breaks lookups.
 */
data class UpdateTextRequest (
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
    var RenderObject: TextRendererRequest? = null,
    var Uid: String? = null,
) {
}
