/*
 * Sets up a centered vector icon, 48 wide through VectorIconStyle and drawn at size 32, colors it
 * by selection state, and attaches a tap handler.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.Vector

class VectorIconConfig(
    private val icon: Int,
    private val selected: Boolean,
    private val iconColor: Int?,
    private val onTap: () -> Unit
) : (Vector) -> Unit {
    override fun invoke(vector: Vector) {
        vector.run {
            style((VectorIconStyle))
            setShape(icon)
            setSize(32F)
            setCenter(true)
            // A selected icon always gets the selected color; otherwise iconColor is used, or the
            // unselected color when iconColor is null.
            setColor(
                if (selected)
                    UIConstants.Colors.foreground.NAVBAR_ICON_SELECTED
                else {
                    iconColor ?: UIConstants.Colors.foreground.NAVBAR_ICON_NOT_SELECTED
                }
            )
            // On the first TAP the handler clears this vector's touch handling before calling
            // onTap, so later taps do nothing.
            doOnTap(VectorTapHandler(vector, onTap))
        }
    }
}
