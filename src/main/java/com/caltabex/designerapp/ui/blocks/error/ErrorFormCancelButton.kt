/*
 * Builds a tappable block with a gray background, horizontal padding and one centered label. The
 * label's text comes from the "doNotSend" localization key. A tap calls back() on MainActivity's
 * navigation, which is the block's only action.
 */
package com.caltabex.designerapp.ui.blocks.error

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.utils.isLargeDisplaySize
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

internal class ErrorFormCancelButton : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) = with(block) {
        style {
            setBackgroundColor(UIConstants.Colors.background.GRAY)
            setPaddingHorizontal(32f)
            setAlignContent(YogaAlign.CENTER)
            setJustifyContent(YogaJustify.CENTER)
        }

        renderChildren {
            TextBlock(this) {
                color = UIConstants.Colors.foreground.BLACK
                creole = Localization.getLocalization("doNotSend")
                // Large displays get the smaller size, 12, and other displays get 14, the same
                // rule ErrorFormSendText uses.
                size = if (isLargeDisplaySize()) 12f else 14f
            }
        }

        doOnTap { type ->
            if (type == UIBlock.TouchType.TAP) {
                MainActivity.navigation.back()
            }
        }
    }
}
