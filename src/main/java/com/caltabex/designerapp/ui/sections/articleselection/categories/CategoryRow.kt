/*
 * Renders one grid row by applying CategoryRowStyle to the block and then filling it with one
 * description cell for each child in the row.
 */
package com.caltabex.designerapp.ui.sections.articleselection.categories

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CategoryChild
import com.caltabex.uiblocks.UIBlock

class CategoryRow(private val row: List<CategoryChild>,
                  private val columnWidth: Float,
                  private val categories: Categories) : Function1<UIBlock, Unit> {
    override fun invoke(it: UIBlock) {
        with(it) {
            // The style is set before the children are rendered.
            style(CategoryRowStyle)
            renderChildren(CategoryRowChildren(row, columnWidth, categories))
        }
    }
}
