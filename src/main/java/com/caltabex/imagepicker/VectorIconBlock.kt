/*
 * Shows the provider's icon as a centred vector inside a 26 by 26 box.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.Vector

internal class VectorIconBlock(private val provider: ImagesProvider, private val view: ImagePickerView): Function1<Vector, Unit> {
    override fun invoke(it: Vector): Unit {
        it.style(com.caltabex.imagepicker.SvgIconStyle)
        it.center = true
        it.shape = provider.icon
        // The icon turns dark gray and grows to size 34 only when the view's localStorage id
        // matches this provider. Otherwise colour and size are left unset here.
        if(view.localStorage.id == provider.id) {
            it.color = UIConstants.Colors.foreground.GRAY_DARK
            it.size = 34.0f
        }
    }
}
