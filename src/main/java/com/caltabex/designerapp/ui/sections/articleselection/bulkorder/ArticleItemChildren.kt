/*
 * Builds one article cell: a cell renderer, the article text, a selection overlay and a tap
 * handler, added in that order. When configurator.Selected is true, the cell makes its Guid the
 * owner's model categoryId and BulkOrderer.magicCategoryId. The first selected cell rendered while
 * the shared initialScroll flag is set also schedules a one-time background scroll to scrollH. The
 * overlay is added after this check, so hasSelection is already known when it is built.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorData
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.px
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlin.jvm.internal.Ref

internal class ArticleItemChildren(
    private val configurator: ConfiguratorData,
    private val owner: BulkOrdererConfigurator,
    private val scrollH: Ref.FloatRef,
    private val initialScroll: Ref.BooleanRef,
    private val articleWidth: Float,
    private val articleMinHeight: Float,
    private val textHeight: Float
) : Function1<UIBlock, Unit> {

    override fun invoke(uiBlock: UIBlock) {
        uiBlock.apply {
            style(FullHeightArticleStyle)

            this.UIBlock(ArticleCellRenderer(articleWidth, articleMinHeight, textHeight, configurator))

            var hasSelection = false

            if (configurator.Selected == true) {
                hasSelection = true

                // The model is reassigned only when the Guid differs, so re-rendering an already
                // current cell leaves owner.model untouched.
                if (owner.model.categoryId != configurator.Guid) {
                    owner.model = owner.model.copy(
                        categoryId = configurator.Guid
                    )
                }

                // If categoryId is null, the earlier magicCategoryId is kept.
                BulkOrderer.magicCategoryId = owner.model.categoryId ?: BulkOrderer.magicCategoryId
                val y = scrollH.element.px.toInt()

                // initialScroll is shared between cells and cleared before the scroll is
                // scheduled, so later selected cells and re-renders skip the scroll.
                if (initialScroll.element) {
                    initialScroll.element = false

                    CoroutinesHelper.background { scrollArticlesToOffset(owner, y) }
                }
            }

            this.TextBlock(ArticleTextBlock(configurator, articleWidth, textHeight))

            this.UIBlock(SelectionOverlay(textHeight, hasSelection))

            doOnTap(TapHandler(configurator, owner))
        }
    }

}
