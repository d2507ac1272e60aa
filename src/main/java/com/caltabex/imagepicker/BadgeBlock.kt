/*
 * Starts the empty badge by telling the block to render through BadgeRender, passing the width
 * along.
 */
package com.caltabex.imagepicker

import com.caltabex.uiblocks.UIBlock

internal class BadgeBlock(private val labelNotificationWidth: Int): Function1<UIBlock, Unit> {
    override fun invoke(it: UIBlock): Unit {
        it.render(BadgeRender(labelNotificationWidth))
    }
}
