/*
 * Configures the header's menu icon: the menu drawable at size 28 in dark gray, centered in a
 * 48-wide box.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.designerapp.R
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.Vector

object NavigationHeaderMenuIcon : (Vector) -> Unit {
    override fun invoke(vector: Vector) { vector.style { width = 48f }
        vector.shape = R.drawable.menu
        vector.size = 28.0f
        vector.color = UIConstants.Colors.foreground.GRAY_DARK
        vector.center = true
    }
}
