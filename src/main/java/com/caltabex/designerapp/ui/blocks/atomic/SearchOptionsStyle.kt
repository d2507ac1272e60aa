/*
 * Sets a block style's height to 48 and its width to 48 when search is true, otherwise 0.
 */
package com.caltabex.designerapp.ui.blocks.atomic

import com.caltabex.uiblocks.UIBlockStyle

private class SearchOptionsStyle(
    private val search: Boolean
) : (UIBlockStyle) -> Unit {

    override operator fun invoke(style: UIBlockStyle) {

        style.height = 48f
        style.width = if (!search) 0f else 48f

    }

}
