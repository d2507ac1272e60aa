/*
 * Touch handler that, on a TAP, calls back() on MainActivity's shared navigation; every other
 * touch type is ignored.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.UIBlock

object NavigationHeaderBackTap : (UIBlock.TouchType) -> Unit {
    override fun invoke(tap: UIBlock.TouchType) {
        when (tap) {
            UIBlock.TouchType.TAP -> {
                MainActivity.navigation.back()
            }
            else -> return
        }
    }
}
