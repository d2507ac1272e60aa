/*
 * Callable action that asks the shared navigation to go back.
 */
package com.caltabex.designerapp.controllers

import com.caltabex.designerapp.ui.MainActivity

internal object BackAction : () -> Unit {
  override fun invoke() {
    MainActivity.navigation.back()
  }
}
