package com.caltabex.designerapp.ui.support

import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.utils.CoroutinesHelper

/**
 * The Provides generic querying of active view data that is required for all views that fetches their view data asynchronously in the background.
 */
interface ViewQuery<R> {
    var viewData: R?

    suspend fun query(): R
    fun onViewDataUpdate()
    fun runQuery (callback: (() -> Unit)? = null) {
        // Busy is taken on the calling thread, before the background work starts.
        val busy = MainActivity.navigation.busy
        CoroutinesHelper.io {
            try {
                val data = query()
                viewData = data
                // This runs inside the io block, after viewData is set. Busy is released after
                // the callback returns, or when any step throws.
                onViewDataUpdate()
                callback?.invoke()
            } finally {
                MainActivity.navigation.releaseBusy(busy)
            }
        }
    }
}
