package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIBlock

class ProviderTapHandler(private val view: ImagePickerView,
                         private val provider: ImagesProvider): (UIBlock.TouchType) -> Unit {
  override fun invoke(tap: UIBlock.TouchType) {
    // Ignores other touch types and taps on the provider already shown.
    if(tap != UIBlock.TouchType.TAP || view.provider.id == provider.id) return
    view.provider = provider
    view.getImagesFromProvider(null)
    // Rebuilds the items so the selection line moves to the tapped provider.
    view.dispatchUpdate()
  }
}
