/*
 * Sets up an SVG provider icon, centred at size 26 in a 32 by 32 box. The icon loads from the
 * provider's SVG source, with provider.icon set as the substitute.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.components.SVGVector

internal class SvgIconBlock(private val provider: ImagesProvider): Function1<SVGVector, Unit> {
    override fun invoke(it: SVGVector): Unit {
        it.style(IconBoxStyle)
        it.center = true
        it.size = 26.0f
        it.shapeURL = provider.svgIcon

        it.substitute = provider.icon
    }
}
