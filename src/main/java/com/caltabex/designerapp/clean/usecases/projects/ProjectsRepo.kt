/*
 * Declares the data contract for the projects screens as one interface whose calls all return a
 * Deferred, so callers await each result. The model getters pair a status with a screen model,
 * while the actions give back only a status.
 */
package com.caltabex.designerapp.clean.usecases.projects

import com.caltabex.designerapp.clean.models.projects.ProjectFiltersEntity
import com.caltabex.designerapp.clean.usecases.Repo
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContent
import com.caltabex.designerapp.ui.sections.projects.ProjectFilters
import com.caltabex.designerapp.ui.sections.projects.ProjectRename
import com.caltabex.designerapp.ui.sections.projects.ProjectRenamePopup
import com.caltabex.designerapp.ui.sections.projects.ProjectShare
import com.caltabex.designerapp.ui.sections.projects.Projects

import kotlin.Pair

import kotlinx.coroutines.Deferred

interface ProjectsRepo : Repo {
    /**
     * Each getter's pair puts the ProjectsRepoResult status first and the screen model second.
     */
    fun getProjectsModel(filterEntity: ProjectFiltersEntity): Deferred<Pair<ProjectsRepoResult, Projects.Model>>
    fun getProjectRenameModel(projectKey: String?, content: Array<CheckoutGroupContent>?): Deferred<Pair<ProjectsRepoResult, ProjectRename.Model>>
    fun getProjectRenamePopupModel(projectKey: String?, content: Array<CheckoutGroupContent>?): Deferred<Pair<ProjectsRepoResult, ProjectRenamePopup.Model>>
    fun getProjectFiltersModel(filterEntity: ProjectFiltersEntity): Deferred<Pair<ProjectsRepoResult, ProjectFilters.Model>>
    /**
     * fromModel defaults to null, so callers such as ProjectsUC can pass only the key and the
     * initial sell flag.
     */
    fun getProjectShareModel(projectKey: String?, initialSellProject: Boolean?, fromModel: ProjectShare.Model? = null): Deferred<Pair<ProjectsRepoResult, ProjectShare.Model>>

    /**
     * Actions return no model, so the status is their whole outcome once the Deferred completes.
     */
    fun deleteAsync(projectKey: String?): Deferred<ProjectsRepoResult>
    fun duplicateAsync(projectKey: String?): Deferred<ProjectsRepoResult>
    fun editAsync(projectKey: String?): Deferred<ProjectsRepoResult>
    fun orderAsync(projectKey: String?): Deferred<ProjectsRepoResult>
    fun sellProjectAsync(projectKey: String?): Deferred<ProjectsRepoResult>
    /**
     * This is the one action that takes a url instead of a project key.
     */
    fun openShareAsync(url: String?): Deferred<ProjectsRepoResult>
    fun editShareAsync(projectKey: String?): Deferred<ProjectsRepoResult>
    fun disableShareAsync(projectKey: String?): Deferred<ProjectsRepoResult>
    fun copyShareAsync(projectKey: String?): Deferred<ProjectsRepoResult>
    fun saveShareAsync(projectKey: String?): Deferred<ProjectsRepoResult>
}
