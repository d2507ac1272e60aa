/*
 * Builds the pages row: an optional thumbnail column with a separator, then the main column, then
 * a centered placeholder block kept in validationPlaceHolder.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.utils.isTablet
import com.caltabex.uiblocks.UIBlock
import kotlin.jvm.internal.Ref

class PagesLayoutBlock(
    private val designer: ProductDesigner,
    private val validationPlaceHolder: Ref.ObjectRef<UIBlock?>,
    private val thumbsColumn: Ref.ObjectRef<PagesColumn?>,
    private val mainColumn: Ref.ObjectRef<PagesColumn?>
) : (UIBlock) -> Unit {
    override fun invoke(it: UIBlock) {
        it.style(ContentRowStyle)

        // Missing pages count as zero, so no thumbnail column is added and MainColumnBlock
        // receives 0.
        val pagesSize = designer.properties.pages?.Pages?.size ?: 0

        // Tablets with more than four pages get a separate thumbnail column
        if (pagesSize > 4 && isTablet()) {
            it.UIBlock(ThumbsColumnBlock(thumbsColumn))
            it.UIBlock(SeparatorBlock)
        }

        it.UIBlock(MainColumnBlock(mainColumn, pagesSize))

        // The reference is overwritten on every invoke.
        validationPlaceHolder.element = it.UIBlock {
            style(PageRowCenterStyle)
        }
    }
}
