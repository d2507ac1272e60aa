/*
 * Configures the add-image icon with the add_image drawable, centred and tinted blue at size 26
 * inside the 48 by 32 box.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.R
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.Vector

object AddImageVectorLambda : Function1<Vector, Unit> {
    override fun invoke(vector: Vector) {
        vector.style(AddImageStyleLambda)
        vector.center = true
        vector.shape = R.drawable.add_image
        vector.color = UIConstants.Colors.foreground.BLUE
        vector.size = 26f
    }
}
