/*
 * Adds a CategoriesDescription with an empty CategoryChild through addIndexed, then runs config on
 * it so the caller can set the model.
 */
package com.caltabex.designerapp.ui.sections.articleselection.categories

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CategoryChild
import com.caltabex.uiblocks.UIBlock

fun UIBlock.CategoriesDescription(columnWidth: Float, config: CategoriesDescription.() -> Unit) {
    addIndexed(CategoriesDescription(context, CategoriesDescription.Model(
            columnWidth,
            CategoryChild()
    ))).config()
}
