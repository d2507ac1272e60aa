/*
 * Starts the badge chain: passes the width and provider unchanged to BadgeRenderConfig, which adds
 * the children through BadgeChildrenConfig.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIBlock

internal class BadgeConfig(
        private val labelNotificationWidth: Int,
        private val provider: ImagesProvider
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.render(BadgeRenderConfig(labelNotificationWidth, provider))
    }
}
