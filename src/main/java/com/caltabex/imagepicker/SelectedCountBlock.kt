/*
 * Starts the count badge that ProviderItemChildren uses when a provider has selections, rendering
 * through SelectedCountRender with the same width and provider.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIBlock

class SelectedCountBlock(val labelNotificationWidth: Int, val provider: ImagesProvider)
        : ((UIBlock) -> Unit) {
        override fun invoke(block: UIBlock) {
                block.render(SelectedCountRender(labelNotificationWidth, provider))
        }
}
