/*
 * Back handler for the orderer's selection. It clears a non-empty selection and stays on the page;
 * with nothing selected, it navigates back.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.recycler.RowAdapter

class SelectionBack(
    private val orderer: BulkOrderer,
    private val adapter: RowAdapter
) : () -> Unit {

    override fun invoke() {
        // with a selection, back clears it and stays on the page
        if (orderer.selectionMap.values.map { it.size }.sum() > 0) {
            orderer.selectionMap.clear()
            orderer.updateSelectionOverall(
                orderer,
                adapter
            )
            // Capture is re-armed so the next back press runs the orderer's onBack again.
            MainActivity.navigation.captureBack(orderer.onBack)
        } else {
            MainActivity.navigation.back()
        }
    }

}
