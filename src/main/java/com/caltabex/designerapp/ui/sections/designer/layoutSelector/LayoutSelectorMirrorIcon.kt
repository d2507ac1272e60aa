/*
 * Sets up the mirror icon as a centred mirror_horizontal drawable of size 24 in the action-link
 * colour, inside a 44 by 48 box.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.caltabex.designerapp.R
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.Vector

internal object LayoutSelectorMirrorIcon : (Vector) -> Unit {
    override fun invoke(vector: Vector) {
        vector.style(LayoutSelectorMirrorIconSizeStyle)
        vector.setSize(24f)
        vector.setCenter(true)
        vector.setShape(R.drawable.mirror_horizontal)
        vector.setColor(UIConstants.Colors.foreground.ACTIONLINK)
    }
}
