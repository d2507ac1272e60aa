/*
 * Waits inside CoroutinesHelper.io until Network.waitForNetwork returns, then runs the retry
 * action.
 */
package com.caltabex.designerapp.ui.sections.articleselection.imagepicker

import com.caltabex.designerapp.network.Network
import com.caltabex.uiblocks.utils.CoroutinesHelper

internal object ImagePickerRetry : (() -> Unit) -> Unit {
    override fun invoke(retry: () -> Unit) {
        CoroutinesHelper.io {
            Network.waitForNetwork()
            // Skipped if the wait throws.
            retry.invoke()
        }
    }
}
