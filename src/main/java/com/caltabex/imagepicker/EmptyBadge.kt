/*
 * Renders the transparent placeholder badge of the given width through EmptyBadgeRender.
 */
package com.caltabex.imagepicker

import com.caltabex.uiblocks.UIBlock

class EmptyBadge(val labelNotificationWidth: Int): ((UIBlock) -> Unit) {
        override fun invoke(block: UIBlock) {
                block.render(EmptyBadgeRender(labelNotificationWidth))
        }
}
