/*
 * Draws a provider's icon as a centered vector in a 32 by 32 box, with sizes that depend on the
 * provider.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.Vector

internal class ProviderVectorConfig(
    private val provider: ImagesProvider,
    private val view: ImagePickerView
) : (Vector) -> Unit {
    override fun invoke(block: Vector) {
        block.style(VectorSizeStyle)
        block.center = true
        block.shape = provider.icon
        // The later check wins: a share provider that is also the local storage ends at size 34,
        // not 28.
        if (provider.id == "share") {
            block.size = 28f
        }
        // The local storage provider is shown dark gray and enlarged to 34.
        if (view.localStorage.id == provider.id) {
            block.color = UIConstants.Colors.foreground.GRAY_DARK
            block.size = 34f
        }
    }
}
