/*
 * Styles a 48 by 48 color option tile with an 8 unit right margin and its content centered on both
 * axes.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants

internal class ColorOptionStyle(
    private val selected: Boolean
) : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        with(style) {
            width = 48f
            height = 48f
            marginRight = 8f
            // The selected flag is fixed per instance, so showing a change of selection needs a
            // new style object.
            backgroundColor =
                if (selected) UIConstants.Colors.background.BLUE else UIConstants.Colors.background.GRAY

            alignItems = YogaAlign.CENTER
            justifyContent = YogaJustify.CENTER
        }
    }
}
