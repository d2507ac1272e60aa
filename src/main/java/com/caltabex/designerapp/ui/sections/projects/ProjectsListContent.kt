/*
 * Builds the projects list screen into a given parent block: a content block, the row list in the
 * shared adapter, optional empty-state and no-result overlays, and a menu nav bar. Each call
 * creates two new holders, one for the recycler and one for a Job. Both start empty and are handed
 * to the content block and the search listener, so anything either of them stores there is shared.
 * The adapter's items are replaced before dataSetChanged is called. The overlays are added after
 * the list, and the nav bar is added last.
 */
package com.caltabex.designerapp.ui.sections.projects

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.R
import com.caltabex.designerapp.ui.blocks.FormBlock
import com.caltabex.designerapp.ui.blocks.MainMenuNavBar
import com.caltabex.designerapp.ui.blocks.forms.FormContentHandler
import com.caltabex.designerapp.utils.isLandscape
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.recycler.PadRow
import com.caltabex.uiblocks.recycler.RecyclerBlock
import com.caltabex.uiblocks.recycler.RowController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

internal class ProjectsListContent(
    private val projects: Projects, private val context: Context,
    private val numColumns: Int, private val showingDetailsInTabletMode: Boolean) : (UIBlock) -> Unit {

    override fun invoke(renderChildren: UIBlock) {
        val lastRecycler = Ref.ObjectRef<RecyclerBlock<RowController>>()
        renderChildren.UIBlock(ProjectsContentBlock(showingDetailsInTabletMode, lastRecycler, projects))
        // Starts as null and is passed only to the search listener.
        val changed = Ref.ObjectRef<Job?>()
        val adapter = projects.adapter
        // Rows in order: a 16f pad row, then a search row only when model.search is non-null, then
        // the filtered projects. union yields an ordered set, so any row equal to an earlier one
        // is dropped. Example: with no search, the list is pad row plus projects.
        adapter.setItems(listOfNotNull(
            PadRow(context, 16f),
            projects.model.search?.let {
                ProjectsSearchRow(context, it, NoOpProjectsAction, ProjectsSearchListener(projects, changed, numColumns, lastRecycler))
            }
        ).union(projects.getFilteredProjects(projects.model.list, numColumns, lastRecycler.element)).toList())
        projects.adapter.dataSetChanged()
        // The empty-state form is added only when both model.empty and its content are non-null.
        projects.model.empty?.let { empty ->
            empty.content?.let { content ->
                renderChildren.FormBlock {
                    style(ProjectsOverlayStyle)
                    renderChildren {
                        // Both vectors are pinned to every edge of this 64×64 box and centered, so
                        // the 32 glyph lands inside the 56 round shape.
                        UIBlock {
                            style {
                                width = 64f
                                height = 64f
                                // Portrait layouts get an 8f gap below the icon and a 48f spacer
                                // at the end. Landscape omits both.
                                if (!isLandscape()) marginBottom = 8f
                            }
                            Vector {
                                style {
                                    positionType = YogaPositionType.ABSOLUTE
                                    positionAll = 0f
                                }
                                color = UIConstants.Colors.foreground.GRAY_LIGHT
                                shape = R.drawable.round
                                size = 56f
                                center = true
                            }
                            Vector {
                                style {
                                    positionType = YogaPositionType.ABSOLUTE
                                    positionAll = 0f
                                }
                                color = UIConstants.Colors.foreground.GRAY_DARK
                                shape = R.drawable.open
                                size = 32f
                                center = true
                            }
                        }
                        FormContentHandler.addContent(content, this, center = true)
                        if (!isLandscape()) UIBlock { style {
                            height = 48f
                        } }
                    }
                }
            }
        }
        // The no-result text is shown only when both levels are non-null. It covers the parent, is
        // centered, and its bottom padding comes from the safe-area inset converted by getDp.
        projects.model.noResult?.let { noResult ->
            noResult.noResult?.let {  noText ->
                renderChildren.UIBlock {
                    style {
                        positionType = YogaPositionType.ABSOLUTE
                        positionAll = 0f
                        justifyContent = YogaJustify.CENTER
                        alignItems = YogaAlign.CENTER
                        paddingBottom = getDp(Global.SafeArea.bottom)
                    }
                    renderChildren {
                        TextBlock {
                            creole = noText
                        }
                    }
                }
            }
        }
        // Added last, after both overlays, with an empty configuration block.
        renderChildren.MainMenuNavBar {}

    }

}
