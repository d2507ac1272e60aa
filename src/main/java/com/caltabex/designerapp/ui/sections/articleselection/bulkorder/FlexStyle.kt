/*
 * Style callback that sets a block's flex to 1 when applied.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.uiblocks.UIBlockStyle

object FlexStyle : (UIBlockStyle) -> Unit {

    override fun invoke(style: UIBlockStyle) {
        style.flex = 1f
    }

}
