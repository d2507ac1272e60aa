/*
 * Frames one layout option with a border that fills its parent. The border is blue when the option
 * is marked selected and light gray otherwise, and a selected option also writes its position into
 * the selector.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.LayoutChild
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants

class LayoutChildBlock(
    private val layoutChild: LayoutChild,
    private val selector: LayoutSelector,
    private val index: Int
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.style {
            setPositionType(YogaPositionType.ABSOLUTE)
            setPositionAll(0f)
        }
        // A null IsSelected counts as not selected. If several children are selected, the last one
        // invoked leaves its index in indexSelection.
        if (layoutChild.IsSelected == true) {
            selector.indexSelection = index
            block.setBorder(4f, UIConstants.Colors.foreground.BLUE)
        } else {
            block.setBorder(4f, UIConstants.Colors.foreground.GRAY_LIGHT)
        }
    }
}
