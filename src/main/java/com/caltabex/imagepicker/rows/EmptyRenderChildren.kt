/*
 * A children renderer that adds nothing, for blocks that must stay empty.
 */
package com.caltabex.imagepicker.rows

import com.caltabex.uiblocks.UIBlock

internal object EmptyRenderChildren : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        // No children
    }
}
