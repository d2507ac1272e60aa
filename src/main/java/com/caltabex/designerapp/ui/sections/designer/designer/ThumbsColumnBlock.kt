/*
 * Styles the block as the thumbnail column and stores the pages column it creates, padded on the
 * left only, in the shared reference.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock

import kotlin.jvm.internal.Ref

internal class ThumbsColumnBlock(
    private val thumbsColumn: Ref.ObjectRef<PagesColumn?>,
) : Function1<UIBlock, Unit> {
    override operator fun invoke(block: UIBlock) {
        block.style(ThumbsStyle);
        this.thumbsColumn.element = block.PagesColumn(ThumbsPaddingAction);
    }
}
