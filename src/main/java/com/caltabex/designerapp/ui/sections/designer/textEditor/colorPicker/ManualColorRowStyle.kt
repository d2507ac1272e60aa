/*
 * A style function that gives a block one flex share and lays its children out horizontally.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import com.facebook.yoga.YogaFlexDirection
import com.caltabex.uiblocks.UIBlockStyle

class ManualColorRowStyle : (UIBlockStyle) -> Unit {
        override fun invoke(style: UIBlockStyle) {
            style.flex = 1f
            style.flexDirection = YogaFlexDirection.ROW
        }
    }
