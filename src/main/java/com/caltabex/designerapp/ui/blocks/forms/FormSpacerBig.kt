/*
 * Mounts an empty, childless block fixed at 16 by 16, twice FormSpacer's size.
 */
package com.caltabex.designerapp.ui.blocks.forms

import android.content.Context
import com.caltabex.uiblocks.UIBlock

class FormSpacerBig(context: Context): UIBlock(context) {
  init {
    mount {
      style {
        width = 16f
        height = 16f
      }
    }
  }
}
