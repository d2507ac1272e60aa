/*
 * Builder helpers: the extension adds a ProgressBox through addIndexed and applies config to it,
 * and the parent-taking form just delegates to that extension.
 */
package com.caltabex.uiblocks.components

import com.caltabex.uiblocks.UIBlock

fun UIBlock.ProgressBox(config: ProgressBox.() -> Unit): ProgressBox {
    val progressBox = addIndexed(ProgressBox(context))
    progressBox.config()
    return progressBox
}

// Called as ProgressBox(parent) { }.
@JvmName("ProgressBoxIn") fun ProgressBox(parent: UIBlock, config: ProgressBox.() -> Unit) = parent.ProgressBox(config)
