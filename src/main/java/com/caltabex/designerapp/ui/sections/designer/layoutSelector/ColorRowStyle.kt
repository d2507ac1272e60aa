/*
 * Gives a color row a fixed height of 56 and leaves every other style property untouched.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.caltabex.uiblocks.UIBlockStyle

internal object ColorRowStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        with(style) {
            height = 56f
        }
    }
}
