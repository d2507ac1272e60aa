/*
 * Styles the created-on label with a fixed height of 18 and 4 of bottom padding.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.uiblocks.UIBlockStyle

internal object CreatedOnLabelStyle : ((UIBlockStyle) -> Unit) {
    override fun invoke(style: UIBlockStyle) {
        style.apply {
            height = 18f
            paddingBottom = 4f
        }
    }
}
