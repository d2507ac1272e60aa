/*
 * Pins the block absolutely 3 units in from each edge of its parent and gives it a 1 unit white
 * border.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants

internal class ColorSwatchBorderStyle(
    private val block: UIBlock
) : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        with(style) {
            positionType = YogaPositionType.ABSOLUTE
            setPositionAll(3f)

            // The border is set on the block rather than on the style, which is why the block
            // reference is held.
            block.setBorder(1f, UIConstants.Colors.background.WHITE)
        }
    }
}
