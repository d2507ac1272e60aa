/*
 * Passes the placeholder width on to EmptyBadgeBlock as the render block's children, the step
 * between EmptyBadge and the drawn badge.
 */
package com.caltabex.imagepicker

import com.caltabex.uiblocks.UIBlock

class EmptyBadgeRender(val labelNotificationWidth: Int)
        : ((UIBlock) -> Unit) {
        override fun invoke(render: UIBlock) {
                render.renderChildren(EmptyBadgeBlock(labelNotificationWidth))
        }
}
