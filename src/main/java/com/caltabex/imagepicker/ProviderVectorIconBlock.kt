/*
 * Draws the provider's vector icon centred in a 26-unit box.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.Vector

internal class ProviderVectorIconBlock (private val provider: ImagesProvider, private val view: ImagePickerView): (Vector) -> Unit {

    override fun invoke(vector: Vector) {
        vector.style {
            setHeight(26f)
            setWidth(26f)
        }

        vector.center = true
        vector.shape = provider.icon

        // When the view's localStorage has this provider's id, the icon is tinted dark gray and
        // enlarged to size 34.
        if (view.localStorage.id == provider.id) {
            vector.color = UIConstants.Colors.foreground.GRAY_DARK
            vector.size = 34f
        }
    }
}
