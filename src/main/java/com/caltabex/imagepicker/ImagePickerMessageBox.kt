/*
 * A dismissible message panel that stays transparent and flat until show is called with creole
 * text. It then becomes opaque and elevated and shows the text beside a close icon. Only show and
 * hide can change msg. The render block sets alpha, elevation and children by whether msg is null.
 */
package com.caltabex.imagepicker

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.utils.CustomFonts

class ImagePickerMessageBox(context: Context) : UIBlock(context) {
  internal var msg by UIBlockProperty<String?>(null)
    private set

  init {
    mount { style {
      alpha = 0f
      paddingAll = 16f
      backgroundColor = UIConstants.Colors.background.WHITE
      minWidth = 212f
      maxWidth = 400f
      elevation = 0f
    }}

    render {
      renderChildren {
        if(msg != null) {
          style {
            alpha = 1f
            elevation = 4f
          }

          Vector{
            style {
              positionType = YogaPositionType.ABSOLUTE
              top = 0f
              right = 0f
              width = 36f
              height = 36f
            }
            center = true
            size = 24f
            color = UIConstants.Colors.foreground.GRAY_DARK
            shape = R.drawable.close
            // A tap on the close icon calls hide, which clears msg and the box's touch handling.
            doOnTap { touch -> if(touch == TouchType.TAP) hide() }
          }

          TextBlock {
            style {
              alignItems = YogaAlign.FLEX_START
              justifyContent = YogaJustify.FLEX_START
              flex = 1f
            }
            color = UIConstants.Colors.foreground.GRAY_DARK
            family = CustomFonts.sourceSansProSemibold
            creole = msg
            maxLines = 100
          }
        } else {
          style {
            alpha = 0f
            elevation = 0f
          }
        }
      }
    }
  }

  fun show(creole: String) {
    // An empty tap handler is installed while a message is shown, and hide removes it again with
    // clearTouchHandling.
    doOnTap { }
    msg = creole
  }

  fun hide() {
    clearTouchHandling()
    msg = null
  }
}

/**
 * Adds the box to this block through addIndexed, then applies the caller's configuration.
 */
inline fun UIBlock.ImagePickerMessageBox(config: ImagePickerMessageBox.() -> Unit): ImagePickerMessageBox {
  val box = addIndexed(ImagePickerMessageBox(context))
  box.config()
  return box
}
