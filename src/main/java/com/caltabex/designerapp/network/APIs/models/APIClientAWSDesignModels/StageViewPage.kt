/*
 * Holds one page's data: its size, aspect ratio and target resolution, whether it may be added,
 * removed or moved, its identity and labels, and a linked comment item. Every field is nullable
 * and starts as null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class StageViewPage (
    var AspectRatio: Float? = null,
    var PageHeight10mm: Float? = null,
    var PageTargetDpi: Float? = null,
    var PageWidth10mm: Float? = null,
    var CanAddPage: Boolean? = null,
    var CanRemovePage: Boolean? = null,
    var Id: String? = null,
    var IsPageMoveable: Boolean? = null,
    var Label: String? = null,
    var ModifiedOn: String? = null,
    var DataUrl: String? = null,
    var Comment: LinkItem? = null,
    var PinningOverlay: String? = null
)
