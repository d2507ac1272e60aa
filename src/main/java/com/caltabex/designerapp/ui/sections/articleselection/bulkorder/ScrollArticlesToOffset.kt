package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import android.view.View
import androidx.core.view.ViewCompat
import kotlinx.coroutines.delay

/**
 * Smooth-scrolls the articles scroll view to [currentOffset], five times,
 * each after a 60 ms delay.
 * If the layout has not yet been measured, listens for the next layout pass instead.
 */
internal suspend fun scrollArticlesToOffset(configurator: BulkOrdererConfigurator, currentOffset: Int) {
    var i = 1

    do {
        // The delay precedes every attempt, so the first scroll comes 60 ms after the call.
        delay(60)

        val view = configurator.articlesScroll.layout as View

        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            configurator.articlesScroll.scrollView.smoothScrollTo(currentOffset, 0)
        } else {
            // Each attempt that finds no layout adds its own listener, so up to five may fire
            // together.
            view.addOnLayoutChangeListener(ScrollOffsetLayoutListener(configurator, currentOffset))
        }

        // i runs 1 to 5, giving exactly five attempts.
        i++
    } while (i <= 5)
}
