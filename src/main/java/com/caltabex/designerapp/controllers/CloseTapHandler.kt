/*
 * Touch handler that navigates back only on a plain tap and ignores other touch types.
 */
package com.caltabex.designerapp.controllers

import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.UIBlock

internal object CloseTapHandler : (UIBlock.TouchType) -> Unit{
  override fun invoke(tap: UIBlock.TouchType) {
    if(tap == UIBlock.TouchType.TAP)
      MainActivity.navigation.back()
  }
}
