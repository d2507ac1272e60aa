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
        SearchBlock(it, CategorySearch(categories))

        categories.model.viewData?.continueLastProject?.let { lastProject ->
            val projects = ProjectsInteractor.getProjectList(lastProject)
            // The label and project blocks appear only when the interactor returns at least one
            // project.
            if (projects.isNotEmpty()) {
                categories.model.viewData?.labelContinueLastProject?.let { label ->
                    TextBlock(it, ContinueLabel(label))
                }
                projects.forEach { lp ->
                    com.caltabex.uiblocks.UIBlock ( ContinueLastProjectBlock(lp, categories) )
                }
            }
        }

        // True when any search bar entry contains an item with text
        val noResults = categories.model.viewData?.searchBar?.content?.firstOrNull {
            it.content?.any { it.text != null } == true
        } != null

        if (noResults) {
            categories.model.viewData?.data?.let { data ->
                val title = data.labelBestMatch ?: categories.model.viewData?.data?.labelNoResults
                title?.let { label ->
                    TextBlock(it, BestMatchLabel(label))
                }
            }
        }

        // The available width is the layout width minus the horizontal safe area on both sides, in
        // dp.
        val (columnCount, columnWidth) = calculateColumns(402f,
                if (Global.wide) 32f else 16f,
                getDp(categories.layout.width) - getDp(Global.SafeArea.horizontal) * 2,
                16f)

        val children = categories.model.viewData?.data?.children?.asList()
        if (children != null) {
            // The last chunk may hold fewer than columnCount children. Each chunk's promotion row
            // is created before its category row.
            children.chunked(columnCount).forEach { row ->
                com.caltabex.uiblocks.UIBlock ( PromotionRow(row, columnWidth, promotionBlock, categories) )
                com.caltabex.uiblocks.UIBlock ( CategoryRow(row, columnWidth, categories) )
            }
        }
    }
}
