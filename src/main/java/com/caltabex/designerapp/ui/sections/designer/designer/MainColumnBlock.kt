/*
 * Styles the block with flex 1, adds a pages column whose padding depends on the page count, and
 * stores that column in the shared reference so holders of the same reference can reach it.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock

import kotlin.jvm.internal.Ref

internal class MainColumnBlock(
    private val mainColumn: Ref.ObjectRef<PagesColumn?>,
    private val pageCount: Int,
) : Function1<UIBlock, Unit> {
    override operator fun invoke(block: UIBlock) {
        block.style(MainColumnStyle);
        this.mainColumn.element = block.PagesColumn(MainColumnPaddingAction(this.pageCount));
    }
}
