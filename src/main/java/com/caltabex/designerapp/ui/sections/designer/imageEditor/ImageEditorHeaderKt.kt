/*
 * Adds an ImageEditorHeader as an indexed child of this block, then applies the config to it.
 */
@file:JvmName("ImageEditorHeaderKt")

package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.caltabex.uiblocks.UIBlock

fun UIBlock.ImageEditorHeader(config: (ImageEditorHeader.() -> Unit)) = addIndexed(ImageEditorHeader(context)).apply(config)
