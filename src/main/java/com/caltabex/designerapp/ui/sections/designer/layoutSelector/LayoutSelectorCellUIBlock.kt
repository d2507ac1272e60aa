package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.caltabex.designerapp.R
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetLayoutsResponse
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.Vector

/**
 * Icon of the change-design-line cell, sized and coloured like the add and mirror icons; dimmed
 * while the link is disabled.
 */
internal class LayoutSelectorCellUIBlock(private val columnWidth: Float, private val view: GetLayoutsResponse) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.style(LayoutSelectorIconSizeStyle)
        block.style { alpha = if (view.ChangeDesignLine?.Disabled == true) 0.5f else 1f }
        block.Vector {
            size = 24f
            center = true
            shape = R.drawable.tab_design
            color = UIConstants.Colors.foreground.ACTIONLINK
        }
    }
}
