package com.caltabex.imagepicker

import com.caltabex.uiblocks.components.TextBlock

/**
 * Text slot with no text, sized like the count badge label.
 */
internal class EmptyBadgeText(private val labelNotificationWidth: Int): Function1<TextBlock, Unit> {
    override fun invoke(it: TextBlock): Unit {
        it.style(BadgeLayoutStyle(labelNotificationWidth))
    }
}
