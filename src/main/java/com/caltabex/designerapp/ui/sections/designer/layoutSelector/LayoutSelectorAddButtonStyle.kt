/*
 * Gives the add-text button a centred row layout that is 48 high, with an 8 top margin and the
 * caller's column width.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.LinkItem
import com.caltabex.uiblocks.UIBlockStyle

internal class LayoutSelectorAddButtonStyle(private val addTextButton: LinkItem, private val selector: LayoutSelector, private val columnWidth: Float) : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.setMarginTop(8f)
        style.setHeight(48f)
        style.setFlexDirectionRow()
        style.setJustifyContent(YogaJustify.CENTER)
        style.setAlignItems(YogaAlign.CENTER)
        // Full opacity applies only when Disabled is not true and text layouts are not yet shown.
        // A null Disabled counts as enabled. For example, null with showTextLayouts=false gives
        // 1f, and null with true gives 0.5f.
        style.setAlpha(if (addTextButton.Disabled != true && !selector.model.showTextLayouts) 1f else 0.5f)
        style.setWidth(columnWidth)
    }
}
