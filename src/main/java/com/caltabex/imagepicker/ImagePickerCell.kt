/*
 * Builds one picker cell for a provider by applying CellStyle, then handing the provider and the
 * picker view to ProviderItemChildren to render the cell's children.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIBlock

class ImagePickerCell(private val provider: ImagesProvider, private val view: ImagePickerView) : (UIBlock) -> Unit
{
    override fun invoke(block: UIBlock)
    {
        block.style(CellStyle)
        block.renderChildren(ProviderItemChildren(provider, view));
    }
}
