/*
 * Style function giving a block flex 1, so it grows into free space.
 */
package com.caltabex.designerapp.controllers

import com.caltabex.uiblocks.UIBlockStyle

internal object FlexStyle : (UIBlockStyle) -> Unit {
  override fun invoke(style: UIBlockStyle) {
    style.flex = 1f
  }
}
