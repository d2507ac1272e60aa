/*
 * Builds a square tappable icon button from an inner block that holds a Vector icon. The mount
 * step sizes and centers the inner block, adds the icon to it, and registers a tap handler that
 * calls callback unless enabled is false. The render step restyles from the current properties:
 * alpha from enabled, side margin from alignRight, border width and icon color from selected, and
 * icon shape from image.
 */
package com.caltabex.designerapp.ui.blocks.atomic

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants.Colors
import com.caltabex.uiblocks.components.Vector

class ImageButton(context: Context) : UIBlock(context) {

  companion object {
    private const val SIZE = 44.0f
  }

  var image by UIBlockProperty<Int?>(null)
  var selected by UIBlockProperty<Boolean?>(false)
  var alignRight by UIBlockProperty<Boolean?>(false)
  var enabled by UIBlockProperty<Boolean?>(true)
  var callback by UIBlockProperty<(() -> Unit)?>(null)

  private var button: UIBlock = UIBlock(context)
  internal var icon: Vector = Vector(context)

  init {
    mount {
      button.style {
        button.setBorderAndBackground(
          border = 0.0f,
          borderColor = Colors.foreground.BUTTON_ACTIVE,
          backgroundColor = Colors.background.GRAY
        )
        setWidth(SIZE)
        setHeight(SIZE)
        setBackgroundColor(Colors.background.GRAY)

        setAlignItems(YogaAlign.CENTER)
        setJustifyContent(YogaJustify.CENTER)
      }

      button.renderChildren {
        icon.apply {
          setColor(Colors.foreground.BLACK)
          setCenter(true)
          setSize(21.0f)
        }
      }

      button.add(icon)

      doOnTap {
        // A null enabled still lets the tap through, since only an explicit false blocks it.
        if (enabled != false) callback?.invoke()
      }

      add(button)
    }

    render {
      val align = alignRight
      button.style {
        // Only true gives full opacity, so a null enabled draws at half alpha even though taps
        // still fire.
        setAlpha(if (enabled == true) 1.0f else 0.5f)

        // Both margins are set on every pass so a side switch clears the old gap; true puts the 8
        // gap on the left, false or null on the right.
        if (align == true) {
          setMarginLeft(8f)
          setMarginRight(0f)
        } else {
          setMarginRight(8f)
          setMarginLeft(0f)
        }
      }

      // Selection shows as a 3-wide border against none; null counts as unselected.
      if (selected == true) {
        button.style {
          button.setBorderAndBackground(
            border = 3.0f,
            borderColor = Colors.foreground.BUTTON_ACTIVE,
            backgroundColor = Colors.background.GRAY
          )
        }

        icon.setColor(if (image != null) Colors.foreground.BLACK else Colors.foreground.BLACK)
      } else {
        button.style {
          button.setBorderAndBackground(
            border = 0.0f,
            borderColor = Colors.foreground.BUTTON_ACTIVE,
            backgroundColor = Colors.background.GRAY
          )
        }

        icon.setColor(if (image != null) Colors.foreground.GRAY_DARK else Colors.foreground.GRAY_DARK)
      }

      icon.setShape(image)
    }
  }
}
