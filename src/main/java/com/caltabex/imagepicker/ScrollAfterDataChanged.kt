package com.caltabex.imagepicker

import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.delay
import timber.log.Timber

// Waits for the recycler to exist, then restores the scroll position a few times
suspend fun scrollAfterDataChanged(view: ImagePickerView) {
    Timber.d("  >> data changed and scroll = ${view.scrollPercent} ${view.recycler}")
    var count = 0
    // Polls at most 300 times, 16 ms apart (about 4.8 s), then returns if the recycler is still
    // null.
    while (view.recycler == null) {
        if (count >= 300) break
        count++
        delay(16)
    }
    val recycler = view.recycler ?: return
    // scrollCount runs 2..5, so the scroll is reapplied four times, 60 ms apart.
    var scrollCount = 1
    do {
        scrollCount++
        delay(60)
        CoroutinesHelper.ui {
            recycler.scrollToOffsetPercent(view.scrollPercent)
        }
    } while (scrollCount <= 5)
}
