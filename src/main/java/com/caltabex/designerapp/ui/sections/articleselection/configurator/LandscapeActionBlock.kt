/*
 * Styles a landscape action container with LandscapeActionStyle, then renders its single text
 * child through LandscapeActionChildren, passing along the optional formatter.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.TextBlock

internal class LandscapeActionBlock (
                    private val formatActionButton: ((TextBlock) -> Unit)?) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
                block.style(LandscapeActionStyle)
                block.renderChildren(LandscapeActionChildren(formatActionButton))
            }
}
