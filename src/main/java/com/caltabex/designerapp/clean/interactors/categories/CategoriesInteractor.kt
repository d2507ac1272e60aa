/*
 * Turns a categories filter into the model the categories screen shows. One CategoriesUC, built
 * over CategoriesRepoImpl when the object is first used, answers every call with a result and a
 * model, and the model only passes through when the result is Ok.
 */
package com.caltabex.designerapp.clean.interactors.categories

import com.caltabex.designerapp.clean.interactors.Interactor
import com.caltabex.designerapp.clean.models.categories.CategoriesFiltersEntity
import com.caltabex.designerapp.clean.repos.categories.CategoriesRepoImpl
import com.caltabex.designerapp.clean.usecases.categories.CategoriesRepoResult
import com.caltabex.designerapp.clean.usecases.categories.CategoriesUC
import com.caltabex.designerapp.ui.sections.articleselection.categories.Categories

object CategoriesInteractor : Interactor {

    private val useCases = CategoriesUC(CategoriesRepoImpl)

    /**
     * An error gives a model without view data for the same filter.
     */
    suspend fun getCategoriesModel(filterEntity: CategoriesFiltersEntity = CategoriesFiltersEntity()): Categories.Model {
        val pair = useCases.getCategoriessModel(filterEntity).await()
        // Only CategoriesRepoResult.Ok in the first element returns the second element. Any other
        // result falls back to a model built from the filter's categoryId and searchKey alone.
        return (pair.first as? CategoriesRepoResult.Ok)?.let { pair.second } ?: Categories.Model(filterEntity.categoryId, filterEntity.searchKey)
    }
}
