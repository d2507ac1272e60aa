/*
 * Gives the mirror icon a fixed box, 44 wide and 48 high, the same size as
 * LayoutSelectorIconSizeStyle.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.caltabex.uiblocks.UIBlockStyle

internal object LayoutSelectorMirrorIconSizeStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.setWidth(44f)
        style.setHeight(48f)
    }
}
