/*
 * Styles a block fully opaque when newValue is true and fully transparent otherwise.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlockStyle

internal class EmptyPageStyleSetter(
    private val newValue: Boolean,
) : (UIBlockStyle) -> Unit {
    override fun invoke(s: UIBlockStyle) {
        s.alpha = if (newValue) 1f else 0f
    }
}
