/*
 * Draws the round drawable at size 24, centered, in the blue background color, stretched over its
 * parent by the absolute fill style.
 */
package com.caltabex.imagepicker.rows

import com.caltabex.imagepicker.R
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.Vector

internal object SelectedCheckVector : (Vector) -> Unit {
    override fun invoke(vector: Vector) {
        vector.style(AbsoluteFillStyle)
        vector.size = 24.0f
        vector.color = UIConstants.Colors.background.BLUE
        vector.center = true
        vector.shape = R.drawable.round
    }
}
