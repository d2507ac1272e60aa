/*
 * Sets a style to a fixed 48 by 48 box, the same size as the close and crop buttons.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.uiblocks.UIBlockStyle

internal object DeleteButtonStyle : (UIBlockStyle) -> Unit {
    override fun invoke(s: UIBlockStyle) {
        with(s) {
            width = 48f
            height = 48f
        }
    }
}
