/*
 * On a TAP runs the pair's second element; its first element is unused here, and other touches are
 * ignored.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlock

class NavigationHeaderTapAction(private val labelAction: Pair<String, () -> Unit>) : (UIBlock.TouchType) -> Unit {
    override fun invoke(tap: UIBlock.TouchType) {
        when (tap) {
            UIBlock.TouchType.TAP -> {
                labelAction.second()
            }
            else -> return
        }
    }
}
