/*
 * Draws the round drawable at size 25.5 in light gray, centered over its parent. It is 1.5 larger
 * than the blue round shape at size 24.
 */
package com.caltabex.imagepicker.rows

import com.caltabex.imagepicker.R
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.Vector

internal object SelectedRingVector : (Vector) -> Unit {
    override fun invoke(vector: Vector) {
        vector.style(AbsoluteFillStyle)
        vector.size = 25.5f
        vector.color = UIConstants.Colors.foreground.GRAY_LIGHT
        vector.center = true
        vector.shape = R.drawable.round
    }
}
