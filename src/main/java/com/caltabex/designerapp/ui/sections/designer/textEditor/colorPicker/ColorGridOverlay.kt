/*
 * Styles a block as a full-width row one swatch high, positioned absolutely so it sits over its
 * siblings instead of taking space in the parent's flow.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlock

class ColorGridOverlay(
    private val size: Float
) : (UIBlock) -> Unit {

    override fun invoke(it: UIBlock) {
        it.style {
            widthPercent = 100F
            height = size
            flexDirection = YogaFlexDirection.ROW
            positionType = YogaPositionType.ABSOLUTE
        }
    }
}
