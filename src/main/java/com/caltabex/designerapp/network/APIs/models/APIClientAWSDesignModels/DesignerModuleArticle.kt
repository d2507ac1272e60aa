/*
 * Holds one designer module entry as a mutable record. Every field is nullable and defaults to
 * null, so an instance can be built empty and filled in one field at a time.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Generated equals and hashCode compare the Items, PreviewElements and Data arrays by reference,
 * not by their contents.
 */
data class DesignerModuleArticle(
    var ActionType: ActionType? = null,
    var ActionTypeInfo: String? = null,
    var ActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var BoxId: String? = null,
    var Items: Array<DesignerItemToolGroup>? = null,
    var Label: String? = null,
    var LabelCheckButton: String? = null,
    var LabelValue: String? = null,
    var ObjectId: String? = null,
    var PageIndex: Int? = null,
    var PreviewElements: Array<LayoutChild>? = null,
    var Selected: Boolean? = null,
    var Type: DesignerItemToolGroupType? = null,
    var Disabled: Boolean? = null,
    var Data: Array<ConfiguratorData>? = null,
    var ApplyButton: LinkItem? = null
)
