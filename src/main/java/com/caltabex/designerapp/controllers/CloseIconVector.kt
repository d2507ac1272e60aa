/*
 * Configures a vector as the close icon, drawn from the close drawable at size 28, gray and
 * centered.
 */
package com.caltabex.designerapp.controllers

import com.caltabex.designerapp.R
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.Vector

internal object CloseIconVector : (Vector) -> Unit {
  override fun invoke(vector: Vector) {
    vector.shape = R.drawable.close
    vector.size = 28f
    vector.color = UIConstants.Colors.foreground.GRAY_MID
    vector.center = true
  }
}
