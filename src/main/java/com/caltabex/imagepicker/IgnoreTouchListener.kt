package com.caltabex.imagepicker

import com.caltabex.uiblocks.UIBlock

// Swallows further touches on the action button once images are being gathered
internal object IgnoreTouchListener : (UIBlock.TouchType) -> Unit {
    /**
     * Empty body drops every touch type, taps included.
     */
    override fun invoke(it: UIBlock.TouchType) {}
}
