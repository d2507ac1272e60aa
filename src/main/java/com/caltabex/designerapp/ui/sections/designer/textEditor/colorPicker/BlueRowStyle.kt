/*
 * Row layout: takes flex weight 1 among its siblings and places children horizontally; RedRowBlock
 * applies it too.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import com.facebook.yoga.YogaFlexDirection
import com.caltabex.uiblocks.UIBlockStyle

internal object BlueRowStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) = with(style) {
        flex = 1f
        flexDirection = YogaFlexDirection.ROW
    }
}
