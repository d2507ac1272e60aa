/*
 * getCategoriessModel forwards the filter entity to CategoriesRepo.getCategoriesModel and returns
 * its Deferred pair without awaiting it.
 */
package com.caltabex.designerapp.clean.usecases.categories

import com.caltabex.designerapp.clean.models.categories.CategoriesFiltersEntity
import com.caltabex.designerapp.clean.usecases.UseCases

class CategoriesUC(private val repo: CategoriesRepo) : UseCases {

    fun getCategoriessModel(filterEntity: CategoriesFiltersEntity) = repo.getCategoriesModel(filterEntity)
}
