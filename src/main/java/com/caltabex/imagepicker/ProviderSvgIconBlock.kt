/*
 * Sets up an SVG icon centred in a 32-unit box and drawn at size 26, loaded from the provider's
 * svgIcon, with its vector icon as the substitute.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.components.SVGVector

internal class ProviderSvgIconBlock(private val provider: ImagesProvider): (SVGVector) -> Unit {

    override fun invoke(vector: SVGVector) {
        vector.style {
            setHeight(32f)
            setWidth(32f)
        }

        vector.center = true
        vector.size = 26f
        vector.shapeURL = provider.svgIcon
        vector.substitute = provider.icon
    }
}
