/*
 * Switches the picker to this provider when its tab is tapped, then requests its images and
 * dispatches an update.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIBlock

class ProviderTapHandler(
        val view: ImagePickerView,
        val provider: ImagesProvider)
        : ((UIBlock.TouchType) -> Unit) {
        override fun invoke(tap: UIBlock.TouchType) {
                // Touch types other than TAP are ignored.
                if (tap == UIBlock.TouchType.TAP) {
                        // Tapping the tab that is already active does nothing, so it neither
                        // reloads nor redraws.
                        if (view.provider.id != provider.id) {
                                view.provider = provider
                                view.getImagesFromProvider(null)
                                view.dispatchUpdate()
                        }
                }
        }
}
