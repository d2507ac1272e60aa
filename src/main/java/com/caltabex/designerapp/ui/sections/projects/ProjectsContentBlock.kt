/*
 * Builds the projects section layout: in tablet detail mode, a list column beside a details
 * column, otherwise the list alone. Each render creates a new RecyclerBlock and stores it in the
 * shared Ref, so other holders of that Ref, such as the search listener, read the current list.
 * The list and details both come from the same Projects object.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.recycler.RecyclerBlock
import com.caltabex.uiblocks.recycler.RowController
import kotlin.jvm.internal.Ref

internal class ProjectsContentBlock(
    private val showingDetailsInTabletMode: Boolean,
    private val recyclerBlock: Ref.ObjectRef<RecyclerBlock<RowController>>,
    private val projects: Projects
) : (UIBlock) -> Unit {

    override fun invoke(it: UIBlock) {
        it.style(ProjectsBlockStyle)
        it.renderChildren {
            // Two fixed 400-wide columns fill the full height side by side; the right one is empty
            // while detailModel is null.
            if (showingDetailsInTabletMode) {

                UIBlock {
                    style {
                        width = 400f
                        heightPercent = 100f
                    }

                    renderChildren {
                        recyclerBlock.element = RecyclerBlock(projects.adapter)
                        {
                            // Pulling to refresh only starts an async query; the list itself reads
                            // from projects.adapter.
                            doOnSwipeToRefresh { projects.queryAsync() }
                        }
                    }
                }

                UIBlock {
                    style {
                        width = 400f
                        heightPercent = 100f
                    }

                    renderChildren {
                        projects.model.detailModel?.let { model ->
                            ProjectDetails { this.model = model }
                        }
                    }
                }

            } else {
                // Outside tablet detail mode, the list fills the whole section and no details pane
                // is rendered.
                recyclerBlock.element = RecyclerBlock(projects.adapter)
                {
                    doOnSwipeToRefresh { projects.queryAsync() }
                }
            }
        }
    }
}
