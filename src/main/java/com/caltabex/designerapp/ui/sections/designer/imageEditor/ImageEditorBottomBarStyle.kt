/*
 * Styles the bottom bar as a dark gray strip whose height is the bottom safe-area inset passed
 * through dp.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.dp

internal object ImageEditorBottomBarStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.backgroundColor = UIConstants.Colors.background.GRAY_DARK
        // A zero inset gives the bar zero height.
        style.height = Global.SafeArea.bottom.dp
    }
}
