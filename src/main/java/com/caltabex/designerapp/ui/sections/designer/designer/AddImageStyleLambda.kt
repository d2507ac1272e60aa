/*
 * Gives the add-image icon's box a fixed size of 48 by 32.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlockStyle

object AddImageStyleLambda : Function1<UIBlockStyle, Unit> {
    override fun invoke(style: UIBlockStyle) {
        style.width = 48f
        style.height = 32f
    }
}
