package com.caltabex.designerapp.ui.sections.articleselection.tutorials

import com.caltabex.uiblocks.UIBlock

/**
 * Adds the image to this block first, then applies config to it.
 */
fun UIBlock.TutorialImage(config: TutorialImage.() -> Unit): TutorialImage {
    val image = addIndexed(TutorialImage(context))
    image.config()
    return image
}
