/*
 * Gives the created-on value a minimum height of 18, so it is never shorter than the label's fixed
 * height.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.uiblocks.UIBlockStyle

internal object CreatedOnValueStyle : ((UIBlockStyle) -> Unit) {
    override fun invoke(style: UIBlockStyle) {
        style.apply {
            minHeight = 18f
        }
    }
}
