/*
 * Fetches the categories screen data from the design API inside CoroutinesHelper.ioAsync and
 * returns a status paired with an optional model. It reads the stored tutorial flag, builds the
 * request from the filter, posts it, applies any returned main menu, and then maps the status. A
 * busy token is taken from MainActivity.navigation at the start and handed back once the call
 * returns.
 */
package com.caltabex.designerapp.clean.repos.categories

import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.clean.interactors.mainmenu.MainMenuInteractor
import com.caltabex.designerapp.clean.models.categories.CategoriesFiltersEntity
import com.caltabex.designerapp.clean.usecases.categories.CategoriesRepo
import com.caltabex.designerapp.clean.usecases.categories.CategoriesRepoResult
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetCategoriesRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.articleselection.categories.Categories
import com.caltabex.localization.Localization
import com.caltabex.persistence.PersistenceKey
import com.caltabex.persistence.persistentAsync
import com.caltabex.uiblocks.utils.CoroutinesHelper

import kotlin.Pair

import kotlinx.coroutines.Deferred

object CategoriesRepoImpl : CategoriesRepo {

    override fun getCategoriesModel(filterEntity: CategoriesFiltersEntity): Deferred<Pair<CategoriesRepoResult, Categories.Model?>> = CoroutinesHelper.ioAsync {
        val busyTask = MainActivity.navigation.getBusy()
        // Stays true when Domain.instance or its context is null.
        var showTutorial = true
        Domain.instance?.context?.let { context ->
            persistentAsync(context = context) {
                // The flag defaults to true and is awaited before the request is built.
                showTutorial = get(PersistenceKey.ShowTutorialsCategories(), true)
            }.await()
        }

        val request = GetCategoriesRequest(
            ImageFormats = "webp",
            ParentID = filterEntity.categoryId,
            SearchText = filterEntity.searchKey,
            ShowTutorial = showTutorial
        )
        val response = Design.apiCategoriesPOST(request)
        // Applied whenever present, before and regardless of the status check.
        response.MainMenu?.let {
            MainMenuInteractor.setMainMenu(it)
        }
        MainActivity.navigation.releaseBusy(busyTask)
        // Only ERROR yields Error with a null model; any other status yields Ok with a model
        // carrying the filter's id, its search key and the current language.
        return@ioAsync when (response.S) {
            ResponseStatus.ERROR -> Pair(
                first = CategoriesRepoResult.Error(),
                second = null
            )
            else -> Pair(
                first = CategoriesRepoResult.Ok(),
                second = Categories.Model(
                    categoryId = filterEntity.categoryId,
                    searchKey = filterEntity.searchKey,
                    language = Localization.language,
                    viewData = response
                )
            )
        }
    }
}
