/*
 * Builds filters from the child's Id and the current screen's search key, then loads a categories
 * model through the interactor. It then navigates forward to a new Categories screen that reuses
 * the current screen's context.
 */
package com.caltabex.designerapp.ui.sections.articleselection.categories

import com.caltabex.designerapp.clean.interactors.categories.CategoriesInteractor
import com.caltabex.designerapp.clean.models.categories.CategoriesFiltersEntity
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CategoryChild
import com.caltabex.designerapp.ui.MainActivity

class LoadCategoryAndNavigate(private val child: CategoryChild, private val categories: Categories) {
    suspend fun execute() {
        val filtersEntity = CategoriesFiltersEntity(child.Id, categories.model.searchKey)
        val model = CategoriesInteractor.getCategoriesModel(filtersEntity)
        val navigationTarget = Categories(categories.context, model)

        MainActivity.navigation.forward(navigationTarget)
    }
}
