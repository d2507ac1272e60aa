/*
 * Draws a provider's icon as a centered 26-by-26 vector and highlights the provider whose id
 * matches the id in the view's local storage.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.Vector

class ImageVector(private val provider: ImagesProvider, private val view: ImagePickerView): (Vector) -> Unit
{
    override fun invoke(vector: Vector)
    {
        vector.style(VectorStyle)
        vector.center = true

        vector.shape = provider.icon

        // Only the matching provider gets dark gray and size 34; other providers leave color and
        // size unset here.
        if(view.localStorage.id == provider.id)
        {
            vector.color = UIConstants.Colors.foreground.GRAY_DARK
            vector.size = 34F
        }
    }
}
