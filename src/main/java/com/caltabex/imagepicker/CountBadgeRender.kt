/*
 * This is the middle step of the count badge chain: it renders children with CountBadgeChildren
 * and passes the width and provider on unchanged.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIBlock

internal class CountBadgeRender(private val labelNotificationWidth: Int, private val provider: ImagesProvider): Function1<UIBlock, Unit> {
    override fun invoke(it: UIBlock): Unit {
        it.renderChildren(CountBadgeChildren(labelNotificationWidth, provider))
    }
}
