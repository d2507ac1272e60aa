package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIBlock

/**
 * One tappable tab per provider, made of the item style plus icon, label and selection line.
 */
class ProviderItemBlock(private val provider: ImagesProvider,
                        private val view: ImagePickerView): (UIBlock) -> Unit {
  override fun invoke(block: UIBlock) {
    block.style(ProviderItemStyle)
    block.renderChildren(ProviderItemChildren(provider, view))
  }
}
