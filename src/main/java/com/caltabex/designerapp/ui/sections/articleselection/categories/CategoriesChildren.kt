/*
 * Builds the categories scroll content in a fixed order: a search block, an optional
 * continue-last-project list, a title shown after a search, then the category grid split into
 * rows. Every part reads the shared categories model, and the promotion reference is handed on to
 * each row block.
 */
package com.caltabex.designerapp.ui.sections.articleselection.categories

import com.caltabex.designerapp.clean.interactors.projects.ProjectsInteractor
import com.caltabex.designerapp.ui.blocks.atomic.SearchBlock
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.utils.calculateColumns
import kotlin.jvm.internal.Ref

class CategoriesChildren(private val categories: Categories,
                         private val promotionBlock: Ref.ObjectRef<UIBlock>) : Function1<UIBlock, Unit> {
    override fun invoke(it: UIBlock) {
        it.SearchBlock(SearchBlockBinder(categories))

        // The label and project entries appear only when the interactor returns at least one
        // project for this value.
        categories.model.viewData?.ContinueLastProject?.let { lastProject ->
            val projects = ProjectsInteractor.getProjectList(lastProject)
            if (projects.isNotEmpty()) {
                categories.model.viewData?.LabelContinueLastProject?.let { label ->
                    TextBlock(it, LabelTextBinder(label))
                }
                projects.forEach { lp ->
                    it.UIBlock(ProjectBriefBlock(lp, categories))
                }
            }
        }

        // True when any search bar entry contains an item with text
        val noResults = categories.model.viewData?.SearchBar?.Content?.firstOrNull {
            // Here the outer it is one search bar entry and the inner it is one of its items.
            it.Content?.any { it.Text != null } == true
        } != null

        if (noResults) {
            categories.model.viewData?.Data?.let { data ->
                val title = data.LabelBestMatch ?: categories.model.viewData?.Data?.LabelNoResults
                title?.let { label ->
                    TextBlock(it, SearchLabelBlock(label))
                }
            }
        }

        // The third argument is the usable width, for example 800dp minus twice a 20dp safe area
        // gives 760dp, and the second argument is 32 on wide screens and 16 otherwise.
        val (columnCount, columnWidth) = calculateColumns(402f,
                if (Global.wide) 32f else 16f,
                getDp(categories.layout.width) - getDp(Global.SafeArea.horizontal) * 2,
                16f)

        val children = categories.model.viewData?.Data?.Children?.asList()
        if (children != null) {
            // Five children in three columns give rows of 3 and 2, and columnCount must be
            // positive because chunked rejects zero.
            children.chunked(columnCount).forEach { row ->
                it.UIBlock(CategoryRowBlock(row, columnWidth, promotionBlock, categories))
                // Each row adds two blocks, CategoryRowBlock first and then CategoryRow.
                it.UIBlock(CategoryRow(row, columnWidth, categories))
            }
        }
    }
}
