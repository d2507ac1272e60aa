package com.caltabex.designerapp.clean.usecases.categories

import com.caltabex.designerapp.clean.models.categories.CategoriesFiltersEntity
import com.caltabex.designerapp.clean.usecases.Repo
import com.caltabex.designerapp.ui.sections.articleselection.categories.Categories

import kotlinx.coroutines.Deferred

interface CategoriesRepo : Repo {

    /**
     * Pairs Ok or Error with a Categories.Model, which is null on Error.
     */
    fun getCategoriesModel(filterEntity: CategoriesFiltersEntity): Deferred<Pair<CategoriesRepoResult, Categories.Model?>>
}
