/*
 * Gives a block a blue background, 32 units of horizontal padding and centered content, the same
 * layout ErrorFormCancelButton uses for its gray block.
 */
package com.caltabex.designerapp.ui.blocks.error

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants

internal class ErrorFormSendButtonStyle : (UIBlockStyle) -> Unit {
    override fun invoke(blockStyle: UIBlockStyle) = with(blockStyle) {
        setBackgroundColor(UIConstants.Colors.background.BLUE)
        setPaddingHorizontal(32f)
        setAlignContent(YogaAlign.CENTER)
        setJustifyContent(YogaJustify.CENTER)
    }
}
