/*
 * Sets up the scroll block: it attaches the scroll position listener, sets content padding,
 * renders the categories content, and registers swipe-to-refresh to run a new query.
 */
package com.caltabex.designerapp.ui.sections.articleselection.categories

import com.caltabex.designerapp.ui.blocks.atomic.VerticalScrollBlock
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.getDp
import kotlin.jvm.internal.Ref

class ScrollContent(private val categories: Categories,
                    private val promotionBlock: Ref.ObjectRef<UIBlock>) : Function1<VerticalScrollBlock, Unit> {
    override fun invoke(it: VerticalScrollBlock) {
        with(it) {
            onScroll = ScrollPositionListener(categories)
            // The first and third values are 16 plus the horizontal safe area, so a 24dp safe area
            // gives 40.
            setContentPadding(16f
                    + getDp(Global.SafeArea.horizontal), 8f,
                    16f
                            + getDp(Global.SafeArea.horizontal), 16f
            )
            renderChildren(CategoriesChildren(categories, promotionBlock))
            doOnSwipeToRefresh(RefreshCategories(categories))
        }
    }
}
