/*
 * Sets up a text block that fills its parent through TextPositionStyle and shows the given text in
 * the unselected nav icon color.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

class TextBlockConfig(private val text: String) : (TextBlock) -> Unit {
    override fun invoke(textBlock: TextBlock) {
        textBlock.run {
            style(TextPositionStyle)
            setColor(UIConstants.Colors.foreground.NAVBAR_ICON_NOT_SELECTED)
            // The qualified this selects the constructor's text rather than any text member of
            // TextBlock inside run.
            setText(this@TextBlockConfig.text)
        }
    }
}
