/*
 * Styles a drag overlay to fill its parent absolutely at half opacity. The overlay is red when the
 * locator's id equals the object's uid, meaning the item is dragged over itself, and blue
 * otherwise.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayoutObject
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants

internal class StyleLocatorLambda(
    private val obj: PageLayoutObject,
    private val locator: LayoutItemLocator?
) : (UIBlockStyle) -> Unit {

    override fun invoke(it: UIBlockStyle) {
        it.positionType = YogaPositionType.ABSOLUTE
        it.setPositionAll(0.0f)
        it.backgroundColor = if (obj.Uid == locator?.id) UIConstants.Colors.foreground.RED else UIConstants.Colors.foreground.BLUE
        it.alpha = 0.5f
    }
}
