package com.caltabex.designerapp.ui.sections.articleselection.tutorials

import com.caltabex.uiblocks.UIBlock

/**
 * Adds to this block before config runs, then returns that instance.
 */
fun UIBlock.Tutorials(config: Tutorials.() -> Unit): Tutorials {
    val tutorials = addIndexed(Tutorials(context))
    tutorials.config()
    return tutorials
}
