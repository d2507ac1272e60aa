/*
 * Style callback that sets a block's alpha to 0.5, used to dim a button once its tap has been
 * accepted.
 */
package com.caltabex.designerapp.ui.sections.articleselection.productupgrade

import com.caltabex.uiblocks.UIBlockStyle

internal object DimmedStyle : (UIBlockStyle) -> Unit {
    override fun invoke(item: UIBlockStyle) {
        item.alpha = 0.5f
    }
}
