/*
 * Configures an SVG vector for a provider: a centered 26-unit shape inside a 32-unit frame, drawn
 * from the provider's SVG icon with its plain icon set as the substitute.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.components.SVGVector

class ImageIcon(private val provider: ImagesProvider) : (SVGVector) -> Unit
{
    override fun invoke(vector: SVGVector)
    {
        vector.style(IconFrameStyle)
        vector.center = true

        vector.size = 26F

        vector.shapeURL = provider.svgIcon
        vector.substitute = provider.icon
    }
}
