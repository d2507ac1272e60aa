/*
 * Draws a full-width gray line one unit tall, with 16 units above and 32 below, as a divider
 * between sections.
 */
package com.caltabex.designerapp.ui.sections.projects.components

import android.content.Context
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants

class ProjectHorizontalSeparator(context: Context) : UIBlock(context) {
  var label: String? by UIBlockProperty(null)

  init {
    render {
      style {
        height = 1f
        widthPercent = 100f

        backgroundColor = UIConstants.Colors.background.GRAY

        marginTop = 16f
        marginBottom = 32f
      }

      // Left empty, so the separator never draws child content.
      renderChildren {

      }
    }
  }
}
