/*
 * Passes the project key and settings list unchanged to ChangeArticleRepo in both getViewData and
 * execute, and returns the repo's Deferred without awaiting it.
 */
package com.caltabex.designerapp.clean.usecases.designer.changearticle

import com.caltabex.designerapp.clean.usecases.UseCases
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorSetting

class ChangeArticleUC(private val repo: ChangeArticleRepo) : UseCases {

    fun getViewData(projectKey: String?, settings: List<ConfiguratorSetting>?) = repo.getViewData(projectKey, settings)
    fun execute(projectKey: String?, settings: List<ConfiguratorSetting>?) = repo.execute(projectKey, settings)
}
