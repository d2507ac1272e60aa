/*
 * A touch callback that ignores every touch type it receives.
 */
package com.caltabex.imagepicker

import com.caltabex.uiblocks.UIBlock

internal object NoOpTouchListener : (UIBlock.TouchType) -> Unit {
    override fun invoke(it: UIBlock.TouchType) {}
}
