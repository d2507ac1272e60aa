/*
 * Builder helpers: the extension adds an ImageBlock through addIndexed and applies config to it,
 * and the parent-taking form delegates to it.
 */
package com.caltabex.uiblocks.components

import com.caltabex.uiblocks.UIBlock

fun UIBlock.ImageBlock(config: ImageBlock.() -> Unit): ImageBlock {
    val imageBlock = addIndexed(ImageBlock(context))
    imageBlock.config()
    return imageBlock
}

// Called as ImageBlock(parent) { }.
@JvmName("ImageBlockIn") fun ImageBlock(parent: UIBlock, config: ImageBlock.() -> Unit) = parent.ImageBlock(config)
