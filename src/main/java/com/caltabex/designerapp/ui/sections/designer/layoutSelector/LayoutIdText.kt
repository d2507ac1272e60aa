/*
 * Text setup that writes a layout child's Id, converted with toString, onto a TextBlock in
 * mid-gray.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.LayoutChild
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

class LayoutIdText(private val layoutChild: LayoutChild) : (TextBlock) -> Unit {
    override fun invoke(textBlock: TextBlock) {
        textBlock.setColor(UIConstants.Colors.foreground.GRAY_MID)
        textBlock.setText(layoutChild.Id.toString())
    }
}
