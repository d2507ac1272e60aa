/*
 * Holds one page-images module as a mutable data class. Every property is nullable and defaults to
 * null, so an instance can be built with no arguments and filled in field by field.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Array properties use reference equality in the generated equals and hashCode, so two instances
 * with equal array contents compare unequal.
 */
data class DesignerModulePageImages (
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
    var AddMoreImagesButton: LinkItem? = null,
    var Images: Array<UsedImage>? = null,
    var Tools: DesignerTools? = null
)
