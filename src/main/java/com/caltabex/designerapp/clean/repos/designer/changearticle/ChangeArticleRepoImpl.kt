/*
 * Wraps the two change-article design API calls. Each runs inside CoroutinesHelper.ioAsync and is
 * bracketed by a busy token taken from and returned to MainActivity.navigation. getViewData posts
 * the project key and settings to fetch the view, while execute posts the same inputs to apply the
 * change. Both map only ResponseStatus.ERROR to ChangeArticleResult.Error and any other status to
 * Ok.
 */
package com.caltabex.designerapp.clean.repos.designer.changearticle

import com.caltabex.designerapp.clean.usecases.designer.changearticle.ChangeArticleRepo
import com.caltabex.designerapp.clean.usecases.designer.changearticle.ChangeArticleResult
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorSetting
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ExecuteChangeArticleRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetChangeArticleViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetChangeArticleViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.utils.CoroutinesHelper

import kotlin.Pair

import kotlinx.coroutines.Deferred

object ChangeArticleRepoImpl : ChangeArticleRepo {
    override fun getViewData(
        projectKey: String?,
        settings: List<ConfiguratorSetting>?
    ): Deferred<Pair<ChangeArticleResult, GetChangeArticleViewResponse>> = CoroutinesHelper.ioAsync {
        val busyTask = MainActivity.navigation.getBusy()
        val request = GetChangeArticleViewRequest(
            RequestVersion = 1,
            ProjectKey = projectKey,
            Settings = settings?.toTypedArray()
        )
        val response = Design.apiDesignerChangeArticleGetViewPOST(request)
        MainActivity.navigation.releaseBusy(busyTask)
        val errorCode = when (response.S) {
            ResponseStatus.ERROR -> ChangeArticleResult.Error()
            else -> ChangeArticleResult.Ok()
        }
        // The raw response is returned even on Error, so callers receive it with either status.
        return@ioAsync Pair(errorCode, response)
    }

    override fun execute(
        projectKey: String?,
        settings: List<ConfiguratorSetting>?
    ): Deferred<ChangeArticleResult> = CoroutinesHelper.ioAsync {
        val busyTask = MainActivity.navigation.getBusy()
        val request = ExecuteChangeArticleRequest(
            ProjectKey = projectKey,
            Settings = settings?.toTypedArray()
        )
        val response = Design.apiDesignerChangeArticleExecutePOST(request)
        MainActivity.navigation.releaseBusy(busyTask)
        // Only the status is read here; the response body is not passed on.
        return@ioAsync when (response.S) {
            ResponseStatus.ERROR -> {
                ChangeArticleResult.Error()
            }
            else -> ChangeArticleResult.Ok()
        }
    }
}
