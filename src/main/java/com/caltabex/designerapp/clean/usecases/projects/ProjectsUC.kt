/*
 * Forwards each call unchanged to the ProjectsRepo passed to the constructor and returns that
 * repo's Deferred. It adds no logic, caching or threading of its own, so callers await the results
 * themselves. It differs from the repo in two ways: the share model call does not expose
 * fromModel, and reorderShareAsync reuses the repo's order call.
 */
package com.caltabex.designerapp.clean.usecases.projects

import com.caltabex.designerapp.clean.models.projects.ProjectFiltersEntity
import com.caltabex.designerapp.clean.usecases.UseCases
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContent

class ProjectsUC(private val repo: ProjectsRepo): UseCases {
    fun getProjectsModel(filterEntity: ProjectFiltersEntity) = repo.getProjectsModel(filterEntity)

    fun getProjectRenameModel(projectKey: String?, content: Array<CheckoutGroupContent>?) = repo.getProjectRenameModel(projectKey, content)

    fun getProjectRenamePopupModel(projectKey: String?, content: Array<CheckoutGroupContent>?) = repo.getProjectRenamePopupModel(projectKey, content)

    fun getProjectFiltersModel(filterEntity: ProjectFiltersEntity) = repo.getProjectFiltersModel(filterEntity)

    /**
     * fromModel is not passed, so the repo always gets its default null on this path.
     */
    fun getProjectShareModel(projectKey: String?, initialSellProject: Boolean?) = repo.getProjectShareModel(projectKey, initialSellProject)

    fun deleteAsync(projectKey: String?) = repo.deleteAsync(projectKey)

    fun duplicateAsync(projectKey: String?) = repo.duplicateAsync(projectKey)

    fun editAsync(projectKey: String?) = repo.editAsync(projectKey)

    /**
     * reorderShareAsync below calls this same repo method, so any change to how the repo orders a
     * project affects both.
     */
    fun orderAsync(projectKey: String?) = repo.orderAsync(projectKey)

    // Re-ordering a shared project orders it again: one more unit goes into the cart.
    fun reorderShareAsync(projectKey: String?) = repo.orderAsync(projectKey)

    fun sellProjectAsync(projectKey: String?) = repo.sellProjectAsync(projectKey)

    /**
     * The share url goes to the repo as given, with no check or change here.
     */
    fun openShareAsync(url: String?) = repo.openShareAsync(url)

    fun editShareAsync(projectKey: String?) = repo.editShareAsync(projectKey)

    fun disableShareAsync(projectKey: String?) = repo.disableShareAsync(projectKey)

    fun copyShareAsync(projectKey: String?) = repo.copyShareAsync(projectKey)

    fun saveShareAsync(projectKey: String?) = repo.saveShareAsync(projectKey)
}
