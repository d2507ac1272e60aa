/*
 * Holds one designer module entry as a mutable data class whose properties are all nullable and
 * default to null, so any subset of them can be set.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Since every parameter has a default, the class can be built with no arguments. The generated
 * equals and hashCode compare the Items and PreviewElements arrays by reference, not by their
 * contents.
 */
data class DesignerModuleDesigns (
    var ActionType: ActionType? = null,
    var ActionTypeInfo: String? = null,
    var ActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var BoxId: String? = null,
    var Items: Array<DesignerItemToolGroup> ?= null,
    var Label: String? = null,
    var LabelCheckButton: String? = null,
    var LabelValue: String? = null,
    var ObjectId: String ?= null,
    var PageIndex: Int? = null,
    var PreviewElements: Array<LayoutChild>? = null,
    var Selected: Boolean? = null,
    var Type: DesignerItemToolGroupType? = null,
    var Disabled: Boolean? = null,
    var DesignLinesDropDown: LinkItem? = null,
    var ChangeDesignLine: LinkItem? = null,
    var SelectedDesignLine: DesignLineNode? = null,
    var AddTextButton: LinkItem? = null,
    var MirrorLayoutButton: LinkItem? = null,
    var SwitchAutoLayoutButton: LinkItem? = null
)
