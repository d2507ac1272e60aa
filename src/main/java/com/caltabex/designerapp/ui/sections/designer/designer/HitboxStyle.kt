/*
 * Places a block absolutely over the hitbox rectangle. Its Y, X, Width and Height each go through
 * scaleValue with the same scale factor, so the hitbox keeps the rectangle's proportions.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.Rectangle
import com.caltabex.uiblocks.UIBlockStyle

internal class HitboxStyle(private val hitboxDef: Rectangle, private val scaleFactor: Float) : (UIBlockStyle) -> Unit {
    override fun invoke(hitboxStyle: UIBlockStyle) {
        hitboxStyle.apply {
            // With absolute positioning, top and left are offsets from the parent's edges rather
            // than positions in the flex flow.
            positionType = YogaPositionType.ABSOLUTE
            top = hitboxDef.Y.scaleValue(scaleFactor)
            left = hitboxDef.X.scaleValue(scaleFactor)
            width = hitboxDef.Width.scaleValue(scaleFactor)
            height = hitboxDef.Height.scaleValue(scaleFactor)
        }
    }
}
