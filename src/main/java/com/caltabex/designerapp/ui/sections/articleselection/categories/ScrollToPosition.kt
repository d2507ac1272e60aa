package com.caltabex.designerapp.ui.sections.articleselection.categories

import androidx.core.widget.NestedScrollView

/**
 * Runnable that jumps the NestedScrollView to the vertical offset targetPosition with no
 * animation, keeping x at 0.
 */
class ScrollToPosition(private val view: NestedScrollView, private val targetPosition: Int) : Runnable {
    override fun run() {
        view.scrollTo(0, targetPosition)
    }
}
