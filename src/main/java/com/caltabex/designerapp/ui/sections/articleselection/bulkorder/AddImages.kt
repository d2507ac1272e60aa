/*
 * Builds a 36-unit-high blue row that centers an add-image icon next to a white text label. The
 * mount step sets the row's base look and child layout. The render step sets the block's width,
 * bottom margin and self-alignment, then builds the icon and the label from labelText.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import android.content.Context
import android.graphics.Color
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.R
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector

class AddImages(context: Context) : UIBlock(context) {
  /**
   * Text shown beside the icon; while it is null, the label renders as an empty string.
   */
  var labelText by UIBlockProperty<String?>(null)

  init {
    mount {
      style {
        height = 36f
        backgroundColor = UIConstants.Colors.foreground.BLUE
        flexDirection = YogaFlexDirection.ROW
        alignItems = YogaAlign.CENTER
        justifyContent = YogaJustify.CENTER
      }
    }

    render {
      style {
        // The block takes half the parent's width and centers itself on the parent's cross axis.
        widthPercent = 50f
        marginBottom = 16f
        alignContent = YogaAlign.CENTER
        alignSelf = YogaAlign.CENTER
      }

      renderChildren {
        Vector {
          style {
            paddingTop = 2f
            marginRight = 4f
          }

          setShape(R.drawable.add_image)
          setColor(UIConstants.Colors.foreground.FORCE_WHITE)
          setSize(22f)
          setCenter(true)
        }

        TextBlock {
          setText(labelText ?: "")
          setSize(14f)
          setColor(Color.WHITE)
        }
      }
    }
  }
}
