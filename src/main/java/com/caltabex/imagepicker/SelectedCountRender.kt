/*
 * Passes the width and provider on to SelectedCountBadge as the render block's children, between
 * SelectedCountBlock and the drawn badge.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIBlock

class SelectedCountRender(val labelNotificationWidth: Int, val provider: ImagesProvider)
        : ((UIBlock) -> Unit) {
        override fun invoke(render: UIBlock) {
                render.renderChildren(
                        SelectedCountBadge(labelNotificationWidth, provider))
        }
}
