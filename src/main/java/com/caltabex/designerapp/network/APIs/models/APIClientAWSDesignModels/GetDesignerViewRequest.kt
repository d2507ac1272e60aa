/*
 * Gathers the values of one request into a single mutable holder, where every property is nullable
 * and defaults to null, so an instance can start empty and be filled field by field.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * As a data class it gets equals, hashCode, toString and copy over all properties, and
 * copy(PageIndex = 2) makes a changed request without touching the original.
 */
data class GetDesignerViewRequest(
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
    var IgnoreSelection: Boolean? = null,
    var LastAction: ActionType? = null,
    var LastActionInfo: String? = null,
    var LastActionInfoObject: ResponseActionTypeInfo? = null,
    var ImageFormats: String? = null,
    var ClientInfoType: ClientInfoType? = null,
    var ShowTutorial: Boolean? = null,
    var SelectedModule: DesignerModuleTabType? = null
)
