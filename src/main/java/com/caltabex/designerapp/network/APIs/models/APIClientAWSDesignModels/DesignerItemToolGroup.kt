/*
 * Describes one tool-group node whose Items array holds nodes of the same type, forming a tree,
 * and whose Type picks its kind from DesignerItemToolGroupType.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Items and PreviewElements are arrays, so the generated equals compares them by reference and two
 * nodes with equal children are not equal.
 */
data class DesignerItemToolGroup(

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

    var Disabled: Boolean? = null

)
