/*
 * Adds exactly one TextBlock to the given parent and configures it with LandscapeActionText,
 * forwarding the button formatter unchanged; a null formatter still produces the text block.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.TextBlock

internal class LandscapeActionChildren (
                    private val formatActionButton: ((TextBlock) -> Unit)?) : (UIBlock) -> Unit {
    override fun invoke(renderChildren: UIBlock) {
                    TextBlock(renderChildren,LandscapeActionText(formatActionButton))
                }
}
