/*
 * Shows a provider's icon as a centered size-26 SVG loaded from svgIcon, inside a 32 by 32 box.
 * provider.icon is set as the substitute.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.components.SVGVector

internal class ProviderSvgConfig(private val provider: ImagesProvider) : (SVGVector) -> Unit {
    override fun invoke(block: SVGVector) {
        block.style(IconSizeStyle)
        block.center = true
        block.size = 26f
        block.shapeURL = provider.svgIcon
        block.substitute = provider.icon
    }
}
