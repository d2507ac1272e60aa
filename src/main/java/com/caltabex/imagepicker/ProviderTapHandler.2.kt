package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIBlock

internal class ProviderTapHandler(private val view: ImagePickerView, private val provider: ImagesProvider): Function1<UIBlock.TouchType, Unit> {
    override fun invoke(it: UIBlock.TouchType): Unit {
        // Only taps switch providers; other touch types are ignored.
        if(it == UIBlock.TouchType.TAP) {
            // Tapping the provider that is already active does nothing, so nothing reloads.
            if(view.provider.id != provider.id) {
                view.provider = provider
                this.view.getImagesFromProvider(null)
                this.view.dispatchUpdate()
            }
        }
    }
}
