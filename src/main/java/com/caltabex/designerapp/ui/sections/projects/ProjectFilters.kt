/*
 * Shows a project filter form as a pushed navigation section. Initialization registers the route,
 * and the header allows back but no menu. The body renders the form content held in the model.
 * Each form change re-runs query, which rebuilds the model from the filter the form currently
 * expresses. Validating stores that filter, navigates back and refreshes the project list.
 */
package com.caltabex.designerapp.ui.sections.projects

import android.content.Context
import com.facebook.yoga.YogaEdge
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.clean.interactors.projects.ProjectsInteractor
import com.caltabex.designerapp.clean.models.projects.ProjectFiltersEntity
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContent
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.NavigationHeader
import com.caltabex.designerapp.ui.blocks.atomic.SystemNavGuard
import com.caltabex.designerapp.ui.blocks.atomic.VerticalScrollBlock
import com.caltabex.designerapp.ui.blocks.forms.FormContentHandler
import com.caltabex.designerapp.ui.support.SectionQueryModel
import com.caltabex.designerapp.utils.AuthenticationRequired
import com.caltabex.designerapp.utils.isLandscape
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.getPx

class ProjectFilters(
    context: Context,
    initialModel: ProjectFilters.Model)
        : SectionQueryModel<ProjectFilters.Model>(context, initialModel), AuthenticationRequired {

    data class Model(
         val pageTitle: String? = null,
         val entity: ProjectFiltersEntity = ProjectFiltersEntity(),
         val content: Array<CheckoutGroupContent>? = null)

    init {

        /**
         * The route id comes from pushing this section's target with the initial model, so the
         * section is on the route stack from construction.
         */
        routeId = Domain.Routes.push(Domain.Routes.Targets.PROJECT_FILTERS, initialModel)

        mount {

            (navHeader as NavigationHeader).apply {

                allowBack = true
                allowMenu = false
            }
        }

        render {

            style {

                backgroundColor = UIConstants.Colors.background.WHITE

                // Only one side is inset: the right safe area in landscape, the bottom one
                // otherwise. Global.SafeArea values are converted with getDp here, so they are
                // held in pixels.
                if (isLandscape())
                    marginRight = Global.SafeArea.right.getDp()
                else
                    marginBottom = Global.SafeArea.bottom.getDp()
            }

            content.renderChildren {

                VerticalScrollBlock {

                    setContentPadding(YogaEdge.TOP, 24f.getPx())
                    // Content padding is given in pixels, so the raw safe-area value is added to
                    // 32 converted with getPx. With a bottom inset of 48 px and a density of 2,
                    // that is 48 + 64 = 112 px.
                    setContentPadding(YogaEdge.BOTTOM, Global.SafeArea.bottom + 32f.getPx())
                    setContentPadding(YogaEdge.HORIZONTAL, 24f.getPx())

                    style {
                        backgroundColor = UIConstants.Colors.background.WHITE
                        flex = 1f
                    }

                    renderChildren {

                        // Children are cleared first, so a re-render after queryAsync replaces the
                        // form instead of appending a second copy.
                        removeAll()

                        model.content?.let { content ->

                            FormContentHandler.addContent(
                                content = content,
                                block = this,
                                bgColor = UIConstants.Colors.background.FIELDS_DARK,
                                padding = true,
                                updateView = {

                                    queryAsync()
                                },
                                validate = {

                                    dispatchUpdate {
                                        // The filter derived from the form is stored before
                                        // navigating back and before refreshList is called with
                                        // this context.
                                        ProjectsInteractor.setFilterEntity(
                                            ProjectsInteractor.getProjectFilterEntity(content))
                                        MainActivity.navigation.back()
                                        ProjectsInteractor.refreshList(context)
                                    }
                                }
                            )
                        }
                    }
                }

                SystemNavGuard {

                }
            }
        }
    }

    override suspend fun query(): Model {

        // When form content exists, the filter is read from it, so the new model reflects edits
        // not yet validated. Only a null content falls back to model.entity; an empty array still
        // goes through getProjectFilterEntity.
        return ProjectsInteractor.getProjectFiltersModel(
            filterEntity = model.content?.let { ProjectsInteractor.getProjectFilterEntity(it) } ?: model.entity)
    }
}
