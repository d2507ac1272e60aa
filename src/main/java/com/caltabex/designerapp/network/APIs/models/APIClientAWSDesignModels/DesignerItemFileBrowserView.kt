/*
 * Describes one view option of a file browser, with its label, tooltip, selected flag and view
 * type.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class DesignerItemFileBrowserView(
    var Label: String? = null,
    var Selected: Boolean? = null,
    var ToolTip: String? = null,
    var ViewType: DesignerItemImageSelectionViewType? = null
)
