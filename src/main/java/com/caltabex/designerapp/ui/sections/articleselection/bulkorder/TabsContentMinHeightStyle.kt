package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import android.view.View
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.getDp

/**
 * Style lambda that sets the minimum height of the tabs content host.
 */
internal class TabsContentMinHeightStyle(private val view: View) : (UIBlockStyle) -> Unit {

    override fun invoke(style: UIBlockStyle) {
        // view.height is read when the style runs, so it is 0 if the host has not been laid out
        // yet.
        style.minHeight = view.height.getDp()
    }
}
