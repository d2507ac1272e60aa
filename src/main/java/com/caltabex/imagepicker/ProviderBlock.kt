/*
 * Starts one provider's cell: it styles the cell with IconContainerStyle, then builds the icon,
 * badge and indicator through ProviderChildren.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIBlock

internal class ProviderBlock(private val provider: ImagesProvider, private val view: ImagePickerView): Function1<UIBlock, Unit> {
    override fun invoke(it: UIBlock): Unit {
        it.style(IconContainerStyle)
        it.renderChildren(ProviderChildren(provider, view))
    }
}
