/*
 * Fills in a DesignerHeader's menu and callbacks when it is invoked with one, linking header
 * actions to the designer and to the thumbnail and main page columns held in ObjectRefs. The
 * add-page callback is also copied onto whichever columns are non-null at that moment. The
 * settings and change-article actions navigate forward to their screens.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.controllers.DesignerController
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetDesignerViewResponse
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.designer.changearticle.ChangeArticle
import com.caltabex.designerapp.ui.sections.designer.projectSettings.ProjectSettings
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlin.jvm.internal.Ref

class DesignerHeaderSetup(
    private val view: GetDesignerViewResponse,
    private val thumbsColumn: Ref.ObjectRef<PagesColumn?>,
    private val mainColumn: Ref.ObjectRef<PagesColumn?>,
    private val designer: ProductDesigner
) : (DesignerHeader) -> Unit {
    override fun invoke(header: DesignerHeader) {
        header.menuItems = view.Menu
        // The mode is stored first, so updateRoute and dispatchUpdate both run after it is set.
        header.managePagesHandler = { mode: String ->
            designer.properties.managePages = mode
            designer.updateRoute()
            designer.dispatchUpdate()
        }

        header.settingsHandler = {
            MainActivity.navigation.forward(
                ProjectSettings(
                    header.context,
                    designer.properties.projectData
                ).also {
                    it.editFromDesigner = true
                })
        }

        // Without a stage page list, the header gets no add-page handler, project key or add
        // permission.
        view.StageView?.StageViewPageObject?.Pages?.let { stagePages ->
            header.addPageHandler = { index: Int? ->
                DesignerController.addPage(
                    designer.properties.projectData?.projectKey,
                    index ?: stagePages.lastIndex
                ) {
                    // A null index falls back to stagePages.lastIndex, for example 2 for three
                    // pages. That index is used both for the insert and for scrolling each column
                    // after refreshView. The stagePages array is the one captured when invoke ran.
                    designer.refreshView {
                        thumbsColumn.element?.scrollToPosition(
                            index ?: stagePages.lastIndex
                        )
                        mainColumn.element?.scrollToPosition(
                            index ?: stagePages.lastIndex
                        )
                    }
                }
            }

            thumbsColumn.element?.addPageHandler =
                header.addPageHandler
            mainColumn.element?.addPageHandler =
                header.addPageHandler

            header.isProjectKey = designer.properties.projectData?.projectKey
            // A null CanAddPage flag or an empty page list gives NotAllowed.
            header.isAddAllowed =
                if (stagePages.lastOrNull()?.CanAddPage == true) {
                    DesignerHeader.IsAddAllowed.Allowed
                } else {
                    DesignerHeader.IsAddAllowed.NotAllowed
                }
        }

        header.changeArticleHandler = { title: String ->
            designer.properties.projectData?.projectKey?.let { projectKey ->
                val busy = MainActivity.navigation.busy
                // The busy id is read before the background query, released once the response
                // arrives, and passed to forward. Nothing happens when there is no project key.
                CoroutinesHelper.background {
                    val response = ChangeArticle.query(projectKey, null)
                    MainActivity.navigation.releaseBusy(busy)
                    MainActivity.navigation.forward(
                        target = ChangeArticle(header.context, ChangeArticle.Model(title, projectKey, response)),
                        busyId = busy
                    )
                }
            }
        }
    }
}
