/*
 * Starts the count badge by rendering the block through CountBadgeRender, carrying the width and
 * the provider whose count it shows.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIBlock

internal class CountBadgeBlock(private val labelNotificationWidth: Int, private val provider: ImagesProvider): Function1<UIBlock, Unit> {
    override fun invoke(it: UIBlock): Unit {
        it.render(CountBadgeRender(labelNotificationWidth, provider))
    }
}
