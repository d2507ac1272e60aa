package com.caltabex.designerapp.ui.sections.articleselection.categories

import androidx.core.widget.NestedScrollView
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.getPx

/**
 * Runnable that smoothly scrolls the view so that the promotion block lands a fixed margin below
 * the top.
 */
class ScrollToPromo(private val promo: UIBlock, private val view: NestedScrollView) : Runnable {
    override fun run() {
        // For example, a top of 1000 and a margin of 168 from getPx give 832 after truncation to
        // Int.
        view.smoothScrollTo(0, (promo.layout.top - getPx(64f)).toInt())
    }
}
