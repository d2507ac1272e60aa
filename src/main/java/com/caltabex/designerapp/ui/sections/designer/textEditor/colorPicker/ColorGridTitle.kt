/*
 * Styles the grid title at full width, aligned to the start, in mid gray. Its text comes from the
 * grid's labels only when labelsGrid and MyColorsLabel are both non-null.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import com.facebook.yoga.YogaAlign
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

class ColorGridTitle(
    private val grid: ColorGrid
) : (TextBlock) -> Unit {

    override fun invoke(it: TextBlock) {
        it.style {
            widthPercent = 100F
            alignItems = YogaAlign.FLEX_START
        }
        it.color = UIConstants.Colors.foreground.GRAY_MID

        // If either one is null, the text already on the block is left as it is.
        grid.labelsGrid?.MyColorsLabel?.let { label ->
            it.text = label
        }
    }
}
