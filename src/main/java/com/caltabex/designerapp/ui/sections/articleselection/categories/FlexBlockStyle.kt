/*
 * Style callback that makes a block flex to fill free space at full width, with height set to 136.
 */
package com.caltabex.designerapp.ui.sections.articleselection.categories

import com.caltabex.uiblocks.UIBlockStyle

internal object FlexBlockStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {

        with(style) {
            flex = 1f
            height = 136f
            widthPercent = 100f
        }
    }
}
