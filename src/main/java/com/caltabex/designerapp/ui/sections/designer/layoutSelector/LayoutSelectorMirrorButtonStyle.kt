/*
 * Gives the mirror button the same centred row layout as the add-text button: 48 high, with an 8
 * top margin and the column width.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.LinkItem
import com.caltabex.uiblocks.UIBlockStyle

internal class LayoutSelectorMirrorButtonStyle(private val mirrorButton: LinkItem, private val columnWidth: Float) : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.setMarginTop(8f)
        style.setHeight(48f)
        style.setFlexDirectionRow()
        style.setJustifyContent(YogaJustify.CENTER)
        style.setAlignItems(YogaAlign.CENTER)
        // Only an explicit true dims the button. Null or false leaves alpha unset, and unlike the
        // add-text style, shown text layouts have no effect here.
        if (mirrorButton.Disabled == true) {
            style.setAlpha(0.5f)
        }
        style.setWidth(columnWidth)
    }
}
