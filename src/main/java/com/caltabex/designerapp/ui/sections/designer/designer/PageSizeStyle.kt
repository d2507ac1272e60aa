/*
 * Sets a block style to the layout view's width at the time of the call and to the given height.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlockStyle

internal class PageSizeStyle(
    private val view: SaalLayoutView,
    private val heightInDp: Float
) : Function1<UIBlockStyle, Unit> {
    override operator fun invoke(view: UIBlockStyle) {
        view.width = this.view.widthInDp
        view.height = heightInDp
    }
}
