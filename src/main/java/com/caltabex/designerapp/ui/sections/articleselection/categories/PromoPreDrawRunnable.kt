/*
 * When run, passes the scroll view held by the shared reference, together with the promo block, to
 * a ScrollToPromoAfterDelay task started in the background.
 */
package com.caltabex.designerapp.ui.sections.articleselection.categories

import android.view.View
import com.caltabex.designerapp.ui.blocks.atomic.VerticalScrollBlock
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlin.jvm.internal.Ref

class PromoPreDrawRunnable(val view: View, val scroll: Ref.ObjectRef<VerticalScrollBlock>, val promo: UIBlock) : Runnable {
    override fun run() {
        // Nothing happens while the reference or its scroll view is still null.
        scroll.element?.scrollView?.let { CoroutinesHelper.background(ScrollToPromoAfterDelay(it, promo)) }
    }
}
