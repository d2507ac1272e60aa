/*
 * Connects the change-article screen to its use case. getViewData waits for the use case's view
 * data and returns the response only when the result is Ok. execute runs the change in a
 * background coroutine, then leaves the change-article screen if it is still showing.
 */
package com.caltabex.designerapp.clean.interactors.designer.changearticle

import com.caltabex.designerapp.clean.interactors.Interactor
import com.caltabex.designerapp.clean.repos.designer.changearticle.ChangeArticleRepoImpl
import com.caltabex.designerapp.clean.usecases.designer.changearticle.ChangeArticleResult
import com.caltabex.designerapp.clean.usecases.designer.changearticle.ChangeArticleUC
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorSetting
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetChangeArticleViewResponse
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.designer.changearticle.ChangeArticle
import com.caltabex.uiblocks.utils.CoroutinesHelper

object ChangeArticleInteractor : Interactor {
    private val useCases =
        ChangeArticleUC(ChangeArticleRepoImpl)

    suspend fun getViewData(
        projectKey: String?,
        settings: List<ConfiguratorSetting>?
    ): GetChangeArticleViewResponse? {
        // The awaited value is split into a result and an entity, and only the result decides what
        // is returned.
        val (result, entity) = useCases.getViewData(
            projectKey,
            settings
        ).await()
        // Any result other than Ok gives null, whatever the entity holds, so callers read null as
        // no view data.
        return when (result) {
            is ChangeArticleResult.Ok -> entity
            else -> null
        }
    }

    fun execute(projectKey: String, settings: List<ConfiguratorSetting>?) {
        // execute returns as soon as this block starts; the navigation check waits until the use
        // case's deferred completes.
        CoroutinesHelper.background {
            useCases.execute(projectKey, settings).await()
            // Leave the change-article screen once the change is done
            if (MainActivity.navigation.current is ChangeArticle) {
                MainActivity.navigation.back()
            }
        }
    }
}
