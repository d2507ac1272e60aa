/*
 * Builds the count badge contents: it applies the shared BadgeStyle, then adds a text child that
 * BadgeText fills with the selected count.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.TextBlock

internal class CountBadgeChildren(private val labelNotificationWidth: Int, private val provider: ImagesProvider): Function1<UIBlock, Unit> {
    override fun invoke(it: UIBlock): Unit {
        it.style(BadgeStyle(labelNotificationWidth))
        TextBlock(it, BadgeText(provider, labelNotificationWidth))
    }
}
