/*
 * Sets a block to half opacity. The add-text tap handler applies it.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.caltabex.uiblocks.UIBlockStyle

internal object LayoutSelectorDisabledStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.setAlpha(0.5f)
    }
}
