/*
 * Adds a `CategoriesImage` child through `addIndexed`, seeded with an empty `CategoryChild`, then
 * runs `config` on it.
 */
package com.caltabex.designerapp.ui.sections.articleselection.categories

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CategoryChild
import com.caltabex.uiblocks.UIBlock

fun UIBlock.CategoriesImage(
    columnWidth: Float,
    config: CategoriesImage.() -> Unit
) {
    config(addIndexed(CategoriesImage(context, CategoriesImage.Model(columnWidth, CategoryChild()))))
}
