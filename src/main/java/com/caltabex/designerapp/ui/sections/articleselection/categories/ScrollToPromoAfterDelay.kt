package com.caltabex.designerapp.ui.sections.articleselection.categories

import androidx.core.widget.NestedScrollView
import com.caltabex.uiblocks.UIBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Coroutine step that suspends for 500 ms and then posts ScrollToPromo to the view, so the scroll
 * runs on the view's UI thread.
 */
class ScrollToPromoAfterDelay(private val view: NestedScrollView, private val promo: UIBlock) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)
        view.post(ScrollToPromo(promo, view))
    }
}
