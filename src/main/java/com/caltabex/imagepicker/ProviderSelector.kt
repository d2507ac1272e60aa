/*
 * Switching to another provider records it as selected header and reloads with no bucket; choosing
 * the current one hides sources and sets providerHeight 48.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.ImagesProvider

class ProviderSelector(val view: ImagePickerView, val providers: ImagesProvider) : () -> Unit {
    override fun invoke() {
        if (view.provider.id != providers.id) {
            view.provider = providers
            view.selectedHeader = providers.id
            view.getImagesFromProvider(null)
            view.dispatchUpdate()
        } else {
            view.hideSources()
            ImagePickerView.providerHeight = 48f
        }
    }
}
