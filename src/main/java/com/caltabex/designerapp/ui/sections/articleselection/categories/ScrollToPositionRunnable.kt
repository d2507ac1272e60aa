/*
 * When run, posts a ScrollToPosition task for the target offset onto the scroll view's queue.
 */
package com.caltabex.designerapp.ui.sections.articleselection.categories

import android.view.View
import com.caltabex.designerapp.ui.blocks.atomic.VerticalScrollBlock
import kotlin.jvm.internal.Ref

class ScrollToPositionRunnable(val view: View, val scroll: Ref.ObjectRef<VerticalScrollBlock>, val targetPosition: Int) : Runnable {
    override fun run() {
        // Nothing happens while the reference or its scroll view is null.
        scroll.element?.scrollView?.let { it.post(ScrollToPosition(it, targetPosition)) }
    }
}
