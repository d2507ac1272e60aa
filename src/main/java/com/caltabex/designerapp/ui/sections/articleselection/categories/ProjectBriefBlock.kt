/*
 * Renders a ProjectBriefUI card for one ProjectEntity only after the block's Android view has been
 * laid out. If layout is already complete, it renders at once. Otherwise it registers a one-shot
 * layout-change listener that renders on the next pass. Each shown field is filled only when its
 * name is listed in entity.visibleFields. ProjectsInteractor builds the options menu through adder
 * callbacks and a QueryRefreshHandler bound to Categories.
 */
package com.caltabex.designerapp.ui.sections.articleselection.categories

import android.view.View
import androidx.core.view.ViewCompat
import com.caltabex.designerapp.clean.interactors.projects.ProjectsInteractor
import com.caltabex.designerapp.clean.models.projects.ProjectEntity
import com.caltabex.designerapp.ui.sections.projects.ProjectBriefUI
import com.caltabex.uiblocks.UIBlock

internal class ProjectBriefBlock(
    private val entity: ProjectEntity,
    private val categories: Categories
) : (UIBlock) -> Unit {

    override fun invoke(block: UIBlock) {
        block.style(FlexBlockStyle)

        // The cast throws ClassCastException if block.layout is not a View, and the listener calls
        // below need a View.
        val layoutView = block.layout as View

        // Children are rendered only once the layout has been measured.
        if (ViewCompat.isLaidOut(layoutView) && !layoutView.isLayoutRequested) {
            block.renderChildren {
                ProjectBriefUI {
                    title = entity.title.takeIf { entity.visibleFields.contains("title") }
                    name = entity.name.takeIf { entity.visibleFields.contains("name") }
                    description = entity.description.takeIf { entity.visibleFields.contains("description") }
                    image = entity.image.takeIf { entity.visibleFields.contains("image") }
                    // The date prefers modifiedOn when it is visible and non-null, and falls back
                    // to createdOn. For example, hidden modifiedOn with visible createdOn gives
                    // createdOn's value, and if both are hidden the date is null.
                    date = (
                            entity.modifiedOn?.value.takeIf { entity.visibleFields.contains("modifiedOn") }
                                    ?: entity.createdOn?.value.takeIf { entity.visibleFields.contains("createdOn") }
                    )
                    doOnTap(ProjectTapHandler(entity, this))
                    // The adders fill a list of nullable triples. The menu is set only if at least
                    // one entry is non-null, so an empty or all-null list leaves the menu
                    // untouched.
                    arrayListOf<Triple<String, Int, () -> Unit>?>().apply {
                        ProjectsInteractor.generateUIForProjectOptions(entity, ActionButtonAdder(this@apply), LabelAdder(this@apply), QueryRefreshHandler(categories))
                    }.takeIf { it.filterNotNull().isNotEmpty() }?.let { menu = it }
                    doOnTap(ProjectEditHandler(entity))
                }
            }
        } else {
            layoutView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removing the listener first makes it fire once, so later layout changes do
                    // not render the children again.
                    view.removeOnLayoutChangeListener(this)
                    block.renderChildren {
                        ProjectBriefUI {
                            title = entity.title.takeIf { entity.visibleFields.contains("title") }
                            name = entity.name.takeIf { entity.visibleFields.contains("name") }
                            description = entity.description.takeIf { entity.visibleFields.contains("description") }
                            image = entity.image.takeIf { entity.visibleFields.contains("image") }
                            date = (
                                    entity.modifiedOn?.value.takeIf { entity.visibleFields.contains("modifiedOn") }
                                            ?: entity.createdOn?.value.takeIf { entity.visibleFields.contains("createdOn") }
                            )
                            doOnTap(ProjectTapHandler(entity, this))
                            arrayListOf<Triple<String, Int, () -> Unit>?>().apply {
                                ProjectsInteractor.generateUIForProjectOptions(entity, ActionButtonAdder(this@apply), LabelAdder(this@apply), QueryRefreshHandler(categories))
                            }.takeIf { it.filterNotNull().isNotEmpty() }?.let { menu = it }
                            doOnTap(ProjectEditHandler(entity))
                        }
                    }
                }
            })
        }
    }
}
