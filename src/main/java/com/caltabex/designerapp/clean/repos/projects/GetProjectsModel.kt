/*
 * Fetches the projects view for a filter and turns it into a result status plus a screen model.
 * The response's Content list is searched for table blocks by TableType. The projects table
 * becomes a list of ProjectEntity. The search bar, no-data and no-result blocks each become their
 * own entity, or null when the block is absent. The status is chosen separately, from
 * NextActionType and S.
 */
package com.caltabex.designerapp.clean.repos.projects

import com.caltabex.designerapp.clean.interactors.projects.ProjectsInteractor
import com.caltabex.designerapp.clean.models.projects.ProjectFiltersEntity
import com.caltabex.designerapp.clean.models.projects.ProjectEntity
import com.caltabex.designerapp.clean.usecases.projects.ProjectsRepoResult
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContentTableType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContentType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.sections.projects.Projects

internal suspend fun getProjectsModelBlock(
    filterEntity: ProjectFiltersEntity
): Pair<ProjectsRepoResult, Projects.Model> {
    val result = ProjectsRepoImpl.queryProjectGetViewAsync(filterEntity).await()

    // Only the first matching projects table is used. If Content is null or has no such table, the
    // list is empty rather than null.
    val projectlistView = result.Content?.firstOrNull {
        it.Type == CheckoutGroupContentType.TABLE &&
                it.TableType == CheckoutGroupContentTableType.PROJECTS
    }?.let {
        ProjectsInteractor.getProjectList(it)
    } ?: listOf<ProjectEntity>()

    val searchEntity = result.Content?.firstOrNull {
        it.Type == CheckoutGroupContentType.TABLE &&
                it.TableType == CheckoutGroupContentTableType.SEARCH_BAR
    }?.let {
        ProjectsRepoImpl.getSearchEntity(it)
    }

    val emptyEntity = result.Content?.firstOrNull {
        it.Type == CheckoutGroupContentType.TABLE &&
                it.TableType == CheckoutGroupContentTableType.NO_DATA
    }?.let {
        ProjectsRepoImpl.getEmptyEntity(it)
    }

    val noResultsEntity = result.Content?.firstOrNull {
        it.Type == CheckoutGroupContentType.TABLE &&
                it.TableType == CheckoutGroupContentTableType.NO_RESULT
    }?.let {
        ProjectsRepoImpl.getNoResultEntity(it)
    }

    // Order matters here. A SIGN_IN next action wins over any status, so a response with S ==
    // ERROR and NextActionType SIGN_IN still yields LoginRequired. Any status other than
    // LOGIN_REQUIRED or ERROR counts as Ok.
    val modelResult = when {
        result.NextActionType == ActionType.SIGN_IN -> ProjectsRepoResult.LoginRequired()

        result.S == ResponseStatus.LOGIN_REQUIRED ->
            ProjectsRepoResult.LoginRequired()

        result.S == ResponseStatus.ERROR -> ProjectsRepoResult.Error()

        else -> ProjectsRepoResult.Ok()
    }

    // The model is built for every outcome, including LoginRequired and Error, so callers get
    // whatever title and blocks came back. The last argument is always null here.
    return Pair(modelResult, Projects.Model(result.PageTitle, searchEntity, emptyEntity,
        noResultsEntity, projectlistView, null))
}
