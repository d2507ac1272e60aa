/*
 * Builder that adds an SVGVector through addIndexed, applies config to it, and returns it.
 */
package com.caltabex.uiblocks.components

import com.caltabex.uiblocks.UIBlock

fun UIBlock.SVGVector(config: SVGVector.() -> Unit): SVGVector {
    val vector = addIndexed(SVGVector(context))
    vector.config()
    return vector
}
