/*
 * Applies SearchLabelStyle to a text block and shows the given search label text.
 */
package com.caltabex.designerapp.ui.sections.articleselection.categories

import com.caltabex.uiblocks.components.TextBlock

internal class SearchLabelBlock(private val labelSearch: String) : (TextBlock) -> Unit {

    override fun invoke(block: TextBlock) {
        block.style(SearchLabelStyle)
        block.setText(labelSearch)
    }
}
