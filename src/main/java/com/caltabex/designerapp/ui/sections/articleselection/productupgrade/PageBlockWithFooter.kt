package com.caltabex.designerapp.ui.sections.articleselection.productupgrade

import com.caltabex.uiblocks.UIBlock

fun UIBlock.PageBlockWithFooter(config: PageBlockWithFooter.() -> Unit): PageBlockWithFooter {
    val footer = addIndexed(PageBlockWithFooter(context)) as PageBlockWithFooter
    // Configuration runs only after the footer has been added to this block.
    config(footer)
    return footer
}
