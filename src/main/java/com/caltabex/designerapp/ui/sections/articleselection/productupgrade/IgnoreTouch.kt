/*
 * Tap handler that discards every touch, so installing it in place of another handler makes a
 * block stop reacting.
 */
package com.caltabex.designerapp.ui.sections.articleselection.productupgrade

import com.caltabex.uiblocks.UIBlock

internal object IgnoreTouch : (UIBlock.TouchType) -> Unit {
    override fun invoke(item: UIBlock.TouchType) {
        // do nothing
    }
}
