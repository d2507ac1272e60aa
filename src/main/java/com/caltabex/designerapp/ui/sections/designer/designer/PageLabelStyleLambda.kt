/*
 * Style lambda for the label block: fixed height 32, full width, and flex weight 1.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlockStyle

internal object PageLabelStyleLambda : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.height = 32f
        style.flex = 1f
        style.widthPercent = 100f
    }
}
