package com.caltabex.designerapp.ui.sections.articleselection.productupgrade

import android.content.Context
import com.caltabex.designerapp.ui.sections.articleselection.tutorials.Bullets
import com.caltabex.designerapp.ui.sections.articleselection.tutorials.Carousel
import com.caltabex.designerapp.ui.sections.articleselection.tutorials.CarouselAdapter
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty

fun UIBlock.PageBlockWithFooter(config: PageBlockWithFooter.() -> Unit): PageBlockWithFooter {
    val footer = addIndexed(PageBlockWithFooter(context))
    // Configuration runs only after the footer has been added to this block.
    config(footer)
    return footer
}

/**
 * One ready-made block per page, a swipe apart, with a footer of bullets that follows the page
 * shown.
 */
class PageBlockWithFooter(context: Context) : UIBlock(context) {
    var viewData: List<UIBlock> by UIBlockProperty(listOf())

    private val adapter = CarouselAdapter<UIBlock>(context) { _, page ->
        // A recycled page holder lets go of the block it showed before.
        removeAll()
        add(page)
    }

    init {
        render {
            style {
                flex = 1f
            }
            adapter.items = viewData
            adapter.update()
            renderChildren {
                val pages = Carousel(adapter) {}
                Bullets {
                    model = Bullets.Model(viewData.size, adapter.snapPosition)
                    pages.setOnSnap { model = Bullets.Model(viewData.size, it) }
                }
            }
        }
    }
}
