/*
 * Draws the selection glyph drawable at size 21, centered and forced white. It uses the offset
 * style that shifts it two units left and one unit down.
 */
package com.caltabex.imagepicker.rows

import com.caltabex.imagepicker.R
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.Vector

internal object SelectedBadgeVector : (Vector) -> Unit {
    override fun invoke(vector: Vector) {
        vector.style(CheckOffsetStyle)
        vector.size = 21.0f
        vector.color = UIConstants.Colors.foreground.FORCE_WHITE
        vector.center = true
        vector.shape = R.drawable.steps_summary
    }
}
