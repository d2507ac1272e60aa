/*
 * Middle step of the badge chain: BadgeConfig passes it to render, and it hands the width and
 * provider to BadgeChildrenConfig through renderChildren.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIBlock

internal class BadgeRenderConfig(
        private val labelNotificationWidth: Int,
        private val provider: ImagesProvider
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.renderChildren(BadgeChildrenConfig(labelNotificationWidth, provider))
    }
}
