/*
 * Text configurator that only recolors a TextBlock to the blue foreground color, leaving its other
 * settings untouched.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

object NavigationHeaderBlueText : (TextBlock) ->  Unit {
    override fun invoke(textBlock: TextBlock) {
        textBlock.color = UIConstants.Colors.foreground.BLUE
    }
}
