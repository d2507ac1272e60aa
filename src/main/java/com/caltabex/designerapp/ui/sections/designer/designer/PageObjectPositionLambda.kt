/*
 * Places a block absolutely at the page object's scaled X and Y and sizes it to the object's
 * scaled Width and Height.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayoutObject
import com.caltabex.uiblocks.UIBlockStyle

class PageObjectPositionLambda(private val obj: PageLayoutObject, private val scaleFactor: Float) : Function1<UIBlockStyle, Unit> {
    override fun invoke(style: UIBlockStyle) {
        // Absolute, so left and top are offsets from the parent rather than following siblings in
        // flex flow.
        style.positionType = YogaPositionType.ABSOLUTE
        style.left = obj.X.scaleValue(scaleFactor)
        style.top = obj.Y.scaleValue(scaleFactor)
        style.width = obj.Width.scaleValue(scaleFactor)
        style.height = obj.Height.scaleValue(scaleFactor)
    }
}
