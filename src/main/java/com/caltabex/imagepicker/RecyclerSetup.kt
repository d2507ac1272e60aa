/*
 * Styles the picker's recycler block with SourcesOverlayStyle and wires swipe-to-refresh to a
 * BucketRefresher bound to the same picker.
 */
package com.caltabex.imagepicker

import com.caltabex.uiblocks.recycler.RecyclerBlock
import com.caltabex.uiblocks.recycler.RowController

internal class RecyclerSetup(
        private val picker: ImagePickerView
) : (RecyclerBlock<RowController>) -> Unit {
    override fun invoke(block: RecyclerBlock<RowController>) {
        block.style(SourcesOverlayStyle(picker))
        block.doOnSwipeToRefresh(BucketRefresher(picker))
    }
}
