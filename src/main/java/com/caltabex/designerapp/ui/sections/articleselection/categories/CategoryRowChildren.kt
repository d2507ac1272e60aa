/*
 * Adds one CategoriesDescription cell for each category child in the row, in list order, so every
 * cell in a row uses the same columnWidth.
 */
package com.caltabex.designerapp.ui.sections.articleselection.categories

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CategoryChild
import com.caltabex.uiblocks.UIBlock

class CategoryRowChildren(private val row: List<CategoryChild>,
                          private val columnWidth: Float,
                          private val categories: Categories) : Function1<UIBlock, Unit> {
    override fun invoke(it: UIBlock) {
        row.forEach { child ->
            it.CategoriesDescription(columnWidth, CategoryDescriptionBlock(child, categories))
        }
    }
}
