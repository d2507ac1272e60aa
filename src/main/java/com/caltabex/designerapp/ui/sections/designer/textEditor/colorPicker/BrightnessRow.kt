/*
 * Builds one horizontal row of the manual color input with a "B: " label, the brightness field
 * from ManualColorInput, and a "%" suffix, appended in that order.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import android.text.InputType
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

internal class BrightnessRow(private val input: ManualColorInput) : (UIBlock) -> Unit {
  override fun invoke(block: UIBlock): Unit = with (block) {
    style {
      flex = 1f
      flexDirection = YogaFlexDirection.ROW
    }

    UIBlock {
      style {
        flex = 1f
        justifyContent = YogaJustify.CENTER
      }
      TextBlock(this) { text = "B: " }
    }

    UIBlock {
      // With flex 2 against the labels' 1 each, the field takes half the row, e.g. 100 of 200 px.
      style { flex = 2f }
      // The field is owned by input; this row only sets its properties (enabled and selected both
      // follow enableHSBFields) and adds it.
      input.inputBrightness.apply {
        enabled = input.enableHSBFields
        selected = input.enableHSBFields
        maxChars = 3
        inputType = InputType.TYPE_CLASS_NUMBER
        backgroundColor = UIConstants.Colors.background.FIELDS_DARK
      }.also { add(it) }
    }

    UIBlock {
      style {
        flex = 1f
        justifyContent = YogaJustify.CENTER
      }
      TextBlock(this) { text = "%" }
    }
  }
}
