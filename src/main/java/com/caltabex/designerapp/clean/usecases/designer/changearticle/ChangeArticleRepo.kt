/*
 * Contract for changing an article. getViewData pairs its result with a non-nullable response even
 * on Error, while execute yields only a ChangeArticleResult with no payload.
 */
package com.caltabex.designerapp.clean.usecases.designer.changearticle

import com.caltabex.designerapp.clean.usecases.Repo
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorSetting
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetChangeArticleViewResponse

import kotlinx.coroutines.Deferred

interface ChangeArticleRepo : Repo {
    fun getViewData(projectKey: String?, settings: List<ConfiguratorSetting>?): Deferred<Pair<ChangeArticleResult, GetChangeArticleViewResponse>>
    fun execute(projectKey: String?, settings: List<ConfiguratorSetting>?): Deferred<ChangeArticleResult>
}
