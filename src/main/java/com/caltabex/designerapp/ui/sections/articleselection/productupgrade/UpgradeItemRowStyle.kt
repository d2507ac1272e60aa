/*
 * Style that lets a row grow into free space (flex 1), with horizontal margins equal to the
 * safe-area horizontal inset converted with getDp, and a bottom margin of 16.
 */
package com.caltabex.designerapp.ui.sections.articleselection.productupgrade

import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.getDp

internal object UpgradeItemRowStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        with(style) {
            flex = 1f
            marginHorizontal = Global.SafeArea.horizontal.getDp()
            marginBottom = 16f
        }
    }
}
