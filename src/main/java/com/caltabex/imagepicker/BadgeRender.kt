/*
 * This is the second step of the empty badge: it renders the block's children through
 * BadgeChildren with the same width.
 */
package com.caltabex.imagepicker

import com.caltabex.uiblocks.UIBlock

internal class BadgeRender(private val labelNotificationWidth: Int): Function1<UIBlock, Unit> {
    override fun invoke(it: UIBlock): Unit {
        it.renderChildren(BadgeChildren(labelNotificationWidth))
    }
}
