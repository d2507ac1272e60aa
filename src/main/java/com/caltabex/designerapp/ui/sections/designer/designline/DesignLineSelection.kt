/*
 * Shows a screen where the user picks one design topic from server-supplied groups and applies it
 * to a project's current page or to all its pages. The query fetches the selection view for the
 * model's action, project key and page index. Render turns that view into a recycler list with a
 * label row per group plus rows of topic items, and fills in a default topic and category when the
 * model lacks them. Tapping an item only rewrites the model's choice; the bottom button or option
 * pair then posts it and either moves to the next designer step or goes back. The companion flag
 * links mount and render so the list auto-scrolls toward a preselected topic at most once per
 * mount.
 */
package com.caltabex.designerapp.ui.sections.designer.designline

import android.content.Context
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.controllers.DesignerController
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetDesignSelectionViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetDesignSelectionViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.SelectDesignRequest
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.NavigationHeader
import com.caltabex.designerapp.ui.blocks.RoundActionButton
import com.caltabex.designerapp.ui.blocks.atomic.SystemNavGuard
import com.caltabex.designerapp.ui.support.SectionQueryModel
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.dp
import com.caltabex.uiblocks.recycler.PadRow
import com.caltabex.uiblocks.recycler.RecyclerBlock
import com.caltabex.uiblocks.recycler.RowAdapter
import com.caltabex.uiblocks.recycler.RowController
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.uiblocks.utils.calculateColumns

class DesignLineSelection(context: Context, val initialModel: Model) : SectionQueryModel<DesignLineSelection.Model>(context, initialModel) {

    /**
     * Holds the request inputs, the fetched view and the current choice; topicId and categoryId
     * start null until render or a tap fills them.
     */
    data class Model(
        val projectData: Domain.ProjectData?,
        val action: ActionType?,
        val topicId: String? = null,
        val categoryId: String? = null,
        val viewData: GetDesignSelectionViewResponse,
        val disabled: Boolean = false
    )

    companion object {
        /**
         * Shared by every instance through the companion; mount sets it and render clears it after
         * the first selected topic it meets, so auto-scroll happens once per mount.
         */
        var init = true

        suspend fun staticQuery(action: ActionType?, projectKey: String?, pageIndex: Int? = null) =
            Design.apiDesignerGetDesignSelectionViewPOST(GetDesignSelectionViewRequest(
                Action = action,
                ProjectKey = projectKey,
                PageIndex = pageIndex
            ))
    }

    /**
     * Replaces only viewData and keeps topic, category and disabled state, so a refresh does not
     * lose the user's choice.
     */
    override suspend fun query(): Model {

        val model = this.model

        val viewData = staticQuery(model.action, model.projectData?.projectKey, model.projectData?.currentPageIndex)

        return model.copy(viewData = viewData)
    }

    /**
     * One adapter is filled by render and handed to each RecyclerBlock built in showDesigns.
     */
    private val adapter = RowAdapter(context)

    init {
        routeId = Domain.Routes.push(Domain.Routes.Targets.DESIGN_LINE_SELECTION, initialModel)

        // Pins the section over its whole parent and resets the shared auto-scroll flag on every
        // mount.
        mount {

            style {
                positionType = YogaPositionType.ABSOLUTE
                setPositionAll(0f)
            }

            (navHeader as NavigationHeader).apply {
                allowBack = true
                allowMenu = false
            }

            init = true
        }

        render {

            (navHeader as NavigationHeader).text = model.viewData.PageTitle ?: ""

            // The width passed is the screen width less twice the horizontal safe area, in dp; the
            // returned column count sets how many topics go into each item row below.
            val (columnCount, rowWidth) = calculateColumns(202f, 16f, (Global.width - Global.SafeArea.horizontal * 2).dp, 4f)

            val rows = mutableListOf(PadRow(context, 16f) as RowController)

            // Always the index the next added row will take: it starts at 1 because the top pad
            // row is index 0, so after a label row it points at that group's first item row.
            var rowIndex = 1

            // When only a topic is known, its category is recovered from the group whose children
            // contain that topic.
            if (model.categoryId == null) {
                model.viewData?.DesignLines?.firstOrNull { designLine ->
                    designLine.Children?.any {
                        it.TopicId == model.topicId
                    }?: false
                }?.also { documents ->
                    model = model.copy(categoryId = documents.CategoryId)
                }
            }
            
            // With no topic yet, the first group that has children is used, preferring its child
            // marked Selected, else its first child, and the category comes from that group.
            if (model.topicId == null) {
                model.viewData?.DesignLines
                    ?.firstOrNull{ (it.Children?.isNotEmpty() ?: false) }
                    ?.also { documents ->
                        (documents.Children?.let { lines ->
                            if (lines.isNotEmpty()) {
                                lines.firstOrNull { it.Selected == true } ?: lines.firstOrNull()
                            } else null
                        }).also { chosenLine ->
                            model = model.copy(topicId = chosenLine?.TopicId, categoryId = documents.CategoryId)
                        }
                    }
            }

            // Groups with no label or no children add no rows, so they do not shift rowIndex.
            model.viewData?.DesignLines?.forEach topic@{ topic ->

                val label = topic.Label ?: return@topic
                val topics = topic.Children?.takeIf { it.isNotEmpty() } ?: return@topic

                rows += DesignLineLabelRow(context, label).also { rowIndex++ }

                // We show the target designs
                topics.forEach { topic ->

                    if (topic.Selected == true && init) {
                        // No scroll happens for the first group, where rowIndex is 2. Example: a
                        // first group of 5 topics in 2 columns adds a label and 3 item rows; the
                        // second group's label then lifts rowIndex to 6, so a selected topic there
                        // scrolls to row 6, that group's first item row.
                        when {
                            rowIndex <= 2 -> {
                                showDesigns(rowIndex, false);
                            }
                            else -> {
                                showDesigns(rowIndex, true);
                            }

                        }
                        init = false
                    } else {
                        showDesigns(rowIndex, false);
                    }

                }

                // A tap changes the model only when a different topic is chosen, and takes the
                // category from the enclosing group, because the inner loop's topic is out of
                // scope here.
                topics.toList().chunked(columnCount).forEach { designLines ->
                    rows += DesignLineItemsRow(context, designLines, rowWidth, model.topicId) {
                        if (model.topicId != it.TopicId) {
                            model = model.copy(topicId = it.TopicId, categoryId = topic.CategoryId)
                        }
                    }.also { rowIndex++ }
                }
            }

            // Ends the list with 96 plus the bottom safe area of padding, added after all groups
            // so it is always the last row.
            rows += PadRow(context, 80f + 16f + Global.SafeArea.bottom.dp)

            adapter.items = rows.toList()
            adapter.update()
        }

    }

    /**
     * Builds the list over the shared adapter, then either the current/all pages option pair when
     * the view has an all-pages button, or a single forward button; either way the controls are
     * disabled while no topic is chosen or a submission is running.
     */
    private fun showDesigns(rowIndex: Int, autoScroll: Boolean) = content.renderChildren{

        RecyclerBlock(this, adapter) {
            doOnSwipeToRefresh { queryAsync() }

            if (autoScroll) {
                scrollToPosition(rowIndex)
            }
        }

        model.viewData?.SetDesignAllPagesButton.let { allPagesLevel ->

            if (allPagesLevel != null) {
                DesignLineOptions {

                    disabled = model.topicId.isNullOrBlank() || model.disabled
                    labelCurrent = model.viewData?.SetDesignCurrentPageButton?.Label ?: ""
                    labelAll = model.viewData?.SetDesignAllPagesButton?.Label ?: ""

                    onTapAll = {
                        onContinue(model.viewData?.SetDesignAllPagesButton?.ActionType)
                    }

                    onTapCurrent = {
                        onContinue(model.viewData?.SetDesignCurrentPageButton?.ActionType)
                    }

                }



            } else {

                RoundActionButton {

                    disabled = model.topicId.isNullOrBlank() || model.disabled

                    label = model.viewData?.ForwardButton?.Label ?: ""

                    onTap = {
                        onContinue(model.viewData?.ForwardButton?.ActionType)
                    }

                }

                SystemNavGuard {

                }
            }
        }



    }

    /**
     * SetToAllPages is true only for the all-pages action type, so any other action type, or null,
     * applies the choice to the current page index alone.
     */
    private fun onContinue(actionType: ActionType?) {

        val busy = MainActivity.navigation.busy

        // Setting disabled before the request makes the buttons built in showDesigns come out
        // disabled.
        model = model.copy(disabled = true)

        CoroutinesHelper.io {

            Design.apiLayoutSelectDesignPOST(SelectDesignRequest(
                DesignCategoryId = model.categoryId,
                DesignTopicId = model.topicId,
                ProjectKey = model.projectData?.projectKey,
                SetToAllPages = actionType == ActionType.APPLY_DESIGN_LINE_TO_ALL_PAGES,
                PageIndex = model.projectData?.currentPageIndex
            ))

            // The busy token taken before the coroutine started is released once the select
            // request returns.
            MainActivity.navigation.releaseBusy(busy)

            val nextActionType = model.viewData?.NextActionType

            // With a next action the designer moves on and the model is re-enabled; without one
            // the section goes back and disabled stays set.
            if (nextActionType != null) {

                DesignerController.nextStep(context, model.projectData, nextActionType)

                model = model.copy(disabled = false)

            } else {

                MainActivity.navigation.back()
            }
        }
    }
}
