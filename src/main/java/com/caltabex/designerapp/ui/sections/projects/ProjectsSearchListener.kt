/*
 * Filters the projects list as search text changes, keeping the adapter's first two rows fixed and
 * replacing the rest. It first filters the locally held list. If no row beyond the first two
 * results, it starts a delayed background query and filters those results on the main thread. The
 * Job Ref is shared across calls, so each new search cancels the pending query from the previous
 * one.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.Domain
import com.caltabex.uiblocks.recycler.RecyclerBlock
import com.caltabex.uiblocks.recycler.RowController
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class ProjectsSearchListener(
    private val projects: Projects,
    private val backgroundQuery: Ref.ObjectRef<Job?>,
    private val numColumns: Int,
    private val recyclerBlock: Ref.ObjectRef<RecyclerBlock<RowController>>
) : (String) -> Unit {

    override fun invoke(search: String) {
        // Repeated identical text is ignored, so no query is cancelled or restarted.
        if (search == projects.searchText)
            return

        // Cancelling before the new query starts means only the latest text's query can finish,
        // and the one-second delay below acts as a debounce.
        backgroundQuery.element?.cancel()

        projects.searchText = search

//      SEE IF WE HAVE ALL LOCAL ITEMS NEEDED
        val localResultsFilteredItems = projects.getFilteredProjects(
            projects.model.list,
            numColumns,
            recyclerBlock.element
        )

        // The first two adapter rows always stay in place; union drops matches equal to them and
        // keeps the order. For example, 12 rows filtered down to 7 gives removedItemCount 5,
        // notified as notifyItemRangeRemoved(7, 5), before update refreshes rows from index 2.
        val filteredItems = projects.adapter.items
            .subList(0, 2)
            .union(localResultsFilteredItems)
            .toList()

        // Exactly 2 means no local match, so a remote query is run.
        if (filteredItems.size > 2) {
            val removedItemCount = projects.adapter.items.size - filteredItems.size
            if (removedItemCount > 0) {
                projects.adapter.notifyItemRangeRemoved(
                    projects.adapter.items.size - removedItemCount,
                    removedItemCount
                )
            }

            projects.adapter.items = filteredItems
            projects.adapter.update(2, filteredItems.size)
        } else {
//          QUERY FOR MORE IF LOCAL SEARCH DIDNT RETURN ENOUGH RESULTS
            backgroundQuery.element = CoroutinesHelper.background {
                delay(1000)
                val model = projects.query()
                withContext(Dispatchers.Main) {
                // The search text is cleared while the fresh results are filtered, then set back
                // to the requested text.
                projects.searchText = ""
                val localResultsFitleredItems = projects.getFilteredProjects(model.list,
                    numColumns,
                    recyclerBlock.element)
                projects.searchText = search
                val filteredItems = projects.adapter.items
                    .subList(0, 2)
                    .union(localResultsFitleredItems)
                    .toList()

                val removedItemCount = projects.adapter.items.size - filteredItems.size
                if (removedItemCount > 0) {
                    projects.adapter.notifyItemRangeRemoved(
                        projects.adapter.items.size - removedItemCount,
                        removedItemCount
                    )
                }

                // The Ref is cleared only if it still holds this job, so a newer search's job
                // stays cancellable.
                if (backgroundQuery.element == this@background)
                    backgroundQuery.element = null

                projects.adapter.items = filteredItems
                projects.adapter.update(2, filteredItems.size)
                }

                // Runs after leaving the main context; it stores the queried list under routeId,
                // keeping the other model fields.
                projects.routeId?.let {
                    Domain.Routes.update(it, projects.model.copy(list = model.list))
                }
            }
        }
    }
}
