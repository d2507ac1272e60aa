/*
 * Configures a text block with a forced-white label from the "sendErrorReport" key. The size is 12
 * on large displays and 14 otherwise, like the cancel button label.
 */
package com.caltabex.designerapp.ui.blocks.error

import com.caltabex.designerapp.utils.isLargeDisplaySize
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

internal class ErrorFormSendText : (TextBlock) -> Unit {
    override fun invoke(textBlock: TextBlock) = with(textBlock) {
        color = UIConstants.Colors.foreground.FORCE_WHITE
        creole = Localization.getLocalization("sendErrorReport")
        size = if (isLargeDisplaySize()) 12f else 14f
    }
}
