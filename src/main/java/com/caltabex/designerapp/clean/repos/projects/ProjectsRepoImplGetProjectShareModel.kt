/*
 * Refreshes the project share view by syncing or clearing the saved share state, querying the
 * server and turning the projects table in the reply into a new ProjectShare model.
 */
package com.caltabex.designerapp.clean.repos.projects

import com.caltabex.designerapp.clean.models.projects.ProjectShareEntity
import com.caltabex.designerapp.clean.usecases.projects.ProjectsRepoResult
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContentTableType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContentType
import com.caltabex.designerapp.ui.sections.projects.ProjectShare

suspend fun ProjectsRepoImpl.getProjectShareModelBlock(fromModel: ProjectShare.Model?, projectKey: String?, initialSellProject: Boolean?): Pair<ProjectsRepoResult.Ok, ProjectShare.Model> {
    // With a previous model, its entity is written back through setProjectShare before the query.
    // Without one, the cached share table is reset to null.
    if (fromModel != null) {
        this.setProjectShare(fromModel.entity)
    } else {
        this.lastProjectShareModel = null
    }
    val response = this.queryProjectShareGetViewAsync(projectKey, initialSellProject).await()
    val content = response.Content
    // Only the first TABLE item whose table type is PROJECTS is cached and converted. If there is
    // no content or no match, the result is an empty ProjectShareEntity.
    val entity = (content?.firstOrNull {
        it.Type == CheckoutGroupContentType.TABLE &&
                it.TableType == CheckoutGroupContentTableType.PROJECTS
    })?.let {
        this.lastProjectShareModel = it
        this.getProjectShare(it)
    } ?: ProjectShareEntity()
    // The result is always Ok, whatever status the server reported.
    return Pair(ProjectsRepoResult.Ok(),
            ProjectShare.Model(
                    entity = entity,
                    initialSellProject = initialSellProject
            )
    )
}
