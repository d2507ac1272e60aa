/*
 * Builds the projects section from a Model that query() loads, and pushes the route once at
 * construction. Each render works out the column count from the width left for the list, then
 * passes it to ProjectsListContent. While model.shareModel is set, the render also mounts the
 * share overlay. The shareOpen flag and a captured back handler work together to close the
 * overlay: they clear shareModel and reload through queryAsync.
 */
package com.caltabex.designerapp.ui.sections.projects

import android.content.Context
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.clean.interactors.projects.ProjectsInteractor
import com.caltabex.designerapp.clean.models.projects.ProjectEmptyEntity
import com.caltabex.designerapp.clean.models.projects.ProjectEntity
import com.caltabex.designerapp.clean.models.projects.ProjectNoResultsEntity
import com.caltabex.designerapp.clean.models.projects.ProjectSearchEntity
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.NavigationHeader
import com.caltabex.designerapp.ui.support.SectionQueryModel
import com.caltabex.designerapp.utils.AuthenticationRequired
import com.caltabex.designerapp.utils.isTablet
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.dp
import com.caltabex.uiblocks.recycler.RecyclerBlock
import com.caltabex.uiblocks.recycler.RowAdapter
import com.caltabex.uiblocks.recycler.RowController
import com.caltabex.uiblocks.utils.calculateColumns

/**
 * My projects: search row, project cards, the empty and no-result states, the detail pane on
 * tablets and the share settings overlay.
 */
class Projects(context: Context, initialModel: Model) : SectionQueryModel<Projects.Model>(context, initialModel), AuthenticationRequired {

    data class Model(
        val pageTitle: String? = null,
        val search: ProjectSearchEntity? = null,
        val empty: ProjectEmptyEntity? = null,
        val noResult: ProjectNoResultsEntity? = null,
        val list: List<ProjectEntity> = listOf(),
        val shareModel: ProjectShare.Model? = null,
        val detailModel: ProjectDetails.Model? = null)

    val adapter = RowAdapter(context)
    /**
     * Matched without regard to case against each project's title, name and description. A blank
     * value keeps every project.
     */
    var searchText = ""
    private var shareOpen = false

    init {
        routeId = Domain.Routes.push(Domain.Routes.Targets.PROJECTS, initialModel)

        render {
            (navHeader as NavigationHeader).text = model.pageTitle ?: ""
            // A tablet with a detail model limits the list to 400. Otherwise the list gets the
            // screen width minus the horizontal safe area on both sides, converted with dp.
            val showingDetails = isTablet() && model.detailModel != null
            val width = if (showingDetails) 400f else (Global.width - Global.SafeArea.horizontal * 2).dp
            // Only the first value of the pair from calculateColumns is used, as the column count.
            val numColumns = calculateColumns(400f, 16f, width, 8f).first
            content.renderChildren(ProjectsListContent(this@Projects, context, numColumns, showingDetails))
            renderChildren {
                // shareOpen stops later renders from capturing a second back handler while the
                // overlay stays open. The handler resets the flag, so the next share captures back
                // again.
                model.shareModel?.let { shareModel ->
                    // Back, also sent by the share save, closes the overlay and reloads the list.
                    if (!shareOpen) MainActivity.navigation.captureBack {
                        shareOpen = false
                        // Copying the model with shareModel null means the next render builds no
                        // overlay.
                        model = model.copy(shareModel = null)
                        queryAsync()
                    }
                    shareOpen = true
                    ProjectShare(shareModel) { doOnSave(ProjectShareSaveHandler) }
                }
            }
        }
    }

    /**
     * Reads ProjectsInteractor.filterEntity at call time, so each reload uses the current filter.
     */
    override suspend fun query() = ProjectsInteractor.getProjectsModel(ProjectsInteractor.filterEntity)

    /**
     * Rows of numColumns cards for the projects whose title, name or description holds searchText.
     */
    fun getFilteredProjects(list: List<ProjectEntity>, numColumns: Int, recycler: RecyclerBlock<RowController>?): List<RowController> =
        list.filter { entity -> listOfNotNull(entity.title, entity.name, entity.description).any { it.contains(searchText, true) } || searchText.isBlank() }
            .chunked(numColumns.coerceAtLeast(1)).map { ProjectRow(context, it) { queryAsync() } }
}
