/*
 * Mounts an empty, childless block fixed at 8 by 8, so it only takes up space.
 */
package com.caltabex.designerapp.ui.blocks.forms

import android.content.Context
import com.caltabex.uiblocks.UIBlock

class FormSpacer(context: Context): UIBlock(context) {
  init {
    mount {
      style {
        setWidth(8f)
        height = 8f
      }
    }
  }
}
