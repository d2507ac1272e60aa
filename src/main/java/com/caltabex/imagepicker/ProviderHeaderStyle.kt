/*
 * Lets a provider header grow into the free space, capped at 64 wide. Its content is centred on
 * both axes.
 */
package com.caltabex.imagepicker

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlockStyle

object ProviderHeaderStyle: (UIBlockStyle) -> Unit {
  override fun invoke(style: UIBlockStyle) {
    style.flex = 1f
    style.justifyContent = YogaJustify.CENTER
    style.alignItems = YogaAlign.CENTER
    style.maxWidth = 64f
  }
}
