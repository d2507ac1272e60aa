/*
 * Adds a Vector as an indexed child, applies config to it and returns it. The lower overload does
 * the same for an explicit parent.
 */
package com.caltabex.uiblocks.components

import com.caltabex.uiblocks.UIBlock

fun UIBlock.Vector(config: Vector.() -> Unit): Vector {
    val vector = addIndexed(Vector(context))
    config(vector)
    return vector
}

// Called as Vector(parent) { }.
@JvmName("VectorIn") fun Vector(parent: UIBlock, config: Vector.() -> Unit) = parent.Vector(config)
