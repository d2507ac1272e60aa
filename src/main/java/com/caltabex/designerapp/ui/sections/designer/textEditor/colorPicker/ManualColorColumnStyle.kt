/*
 * A style function that gives a block one flex share and stacks its children vertically.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import com.facebook.yoga.YogaFlexDirection
import com.caltabex.uiblocks.UIBlockStyle

class ManualColorColumnStyle : (UIBlockStyle) -> Unit {
        override fun invoke(style: UIBlockStyle) {
            style.flex = 1f
            style.flexDirection = YogaFlexDirection.COLUMN
        }
    }
