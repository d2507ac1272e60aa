package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import android.view.View
import com.caltabex.uiblocks.UIBlock

/**
 * One-shot layout-change listener that triggers a height style update
 * once the tabs content host has been measured.
 */
class TabsContentLayoutListener(private val block: UIBlock) : View.OnLayoutChangeListener {

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removed before restyling so the height is applied once; otherwise every later layout
        // change would reapply it.
        view.removeOnLayoutChangeListener(this)
        block.style(TabsContentMinHeightStyle(view))
    }
}
