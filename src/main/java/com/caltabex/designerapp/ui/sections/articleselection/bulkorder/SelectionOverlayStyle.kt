/*
 * Positions the overlay over the cell down to textHeight above its bottom edge, so the caption
 * strip stays uncovered.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

internal class SelectionOverlayStyle(private val textHeight: Float, private val selected: Boolean) :
    Function1<UIBlockStyle, Unit> {

    override fun invoke(it: UIBlockStyle) {
        it.apply {
            positionType = YogaPositionType.ABSOLUTE
            top = 0F
            bottom = textHeight
            left = 0F
            right = 0F

            // An unselected overlay gets alpha 0, so it stays in the layout but is invisible.
            alpha = when (selected) {
                true -> 1F
                else -> 0F
            }
        }
    }
}
