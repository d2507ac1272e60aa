/*
 * Binds one CategoryChild to a CategoriesDescription item by copying it into the item's model, and
 * sends taps on that item to Categories.tapOnCategory.
 */
package com.caltabex.designerapp.ui.sections.articleselection.categories

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CategoryChild
import com.caltabex.uiblocks.UIBlock

internal class CategoryDescriptionBlock(
        private val child: CategoryChild,
        private val categories: Categories
) : (CategoriesDescription) -> Unit {

    override fun invoke(categoryItemUI: CategoriesDescription) {
        categoryItemUI.model = categoryItemUI.model.copy(child = child)
        // Only TAP reaches the category handler; other touch types are ignored.
        categoryItemUI.doOnTap { touchType ->
            if (touchType == UIBlock.TouchType.TAP)
                categories.tapOnCategory(child)
        }
    }

}
