/*
 * Scrolls the picker's recycler to the stored offset whenever adapter data changes, then clears
 * that offset.
 */
package com.caltabex.imagepicker

import androidx.recyclerview.widget.RecyclerView
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.delay

class ImagePickerAdapterObserver(private val view: ImagePickerView): RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        val recycler = view.recycler
        // Retries every 100 ms with no limit until the recycler exists.
        if (recycler == null) {
            // Recycler not ready yet: retry shortly on the UI thread
            CoroutinesHelper.background {
                delay(100)
                CoroutinesHelper.ui {
                    onChanged()
                }
            }
        } else {
            // With no stored offset, the list goes to offset 0.
            recycler.scrollToOffset(view.scrollToPosition ?: 0f)
        }
        view.scrollToPosition = null
    }

}
