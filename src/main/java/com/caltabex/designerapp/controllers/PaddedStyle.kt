/*
 * Style function for a full-width block that grows to fill space, with 8 units of padding all
 * round.
 */
package com.caltabex.designerapp.controllers

import com.caltabex.uiblocks.UIBlockStyle

internal object PaddedStyle : (UIBlockStyle) -> Unit {
  override fun invoke(style: UIBlockStyle) {
    style.paddingAll = 8f
    style.widthPercent = 100f
    style.flex = 1f
  }
}
