package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import android.view.View

/**
 * One-shot layout-change listener that scrolls the articles scroll view
 * to the target offset once the view has been laid out.
 */
class ScrollOffsetLayoutListener(
    private val configurator: BulkOrdererConfigurator,
    private val currentOffset: Int) : View.OnLayoutChangeListener {

    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removed first so the scroll runs only once for this listener.
        v.removeOnLayoutChangeListener(this)
        // Only the x offset is set; y stays 0.
        configurator.articlesScroll.scrollView.smoothScrollTo(currentOffset, 0)
    }
}
