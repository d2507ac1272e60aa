/*
 * Builder helpers: the extension adds a TextBlock through addIndexed and applies config to it, and
 * the parent-taking form delegates to it.
 */
package com.caltabex.uiblocks.components

import com.caltabex.uiblocks.UIBlock

fun UIBlock.TextBlock(config: TextBlock.() -> Unit): TextBlock {
    val textBlock = addIndexed(TextBlock(context))
    textBlock.config()
    return textBlock
}

// Called as TextBlock(parent) { }.
@JvmName("TextBlockIn") fun TextBlock(parent: UIBlock, config: TextBlock.() -> Unit) = parent.TextBlock(config)
