/*
 * Creates the vertical scroll block, fills it through ScrollContent, and stores it in the shared
 * scroll reference.
 */
package com.caltabex.designerapp.ui.sections.articleselection.categories

import com.caltabex.designerapp.ui.blocks.atomic.VerticalScrollBlock
import com.caltabex.uiblocks.UIBlock
import kotlin.jvm.internal.Ref

class ScrollBlockRenderer(private val scroll: Ref.ObjectRef<VerticalScrollBlock>,
                          private val categories: Categories,
                          private val promotionBlock: Ref.ObjectRef<UIBlock>) : Function1<UIBlock, Unit> {
    override fun invoke(it: UIBlock) {
        // Each call overwrites the block held by the reference, and the promotion reference is
        // passed through unchanged.
        scroll.element = it.VerticalScrollBlock(ScrollContent(categories, promotionBlock))
    }
}
