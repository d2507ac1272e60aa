/*
 * Builds one horizontal row for entering hue: a centered "H: " label, the hue text field owned by
 * the ManualColorInput, and a centered degree sign. The child flex weights 1, 2 and 1 split the
 * row width into 4 parts, so the field gets half. Each call configures the shared field from
 * enableHSBFields and then adds it, so the field takes the flag's value at the time of this
 * invoke.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import android.text.InputType
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

class HueInputRow(private val manualColorInput: ManualColorInput) : (UIBlock) -> Unit {
        override fun invoke(block: UIBlock): Unit = with (block) {
            style {
                flex = 1f
                flexDirection = YogaFlexDirection.ROW
            }

            // Hue
            UIBlock {
                style {
                    flex = 1f
                    justifyContent = YogaJustify.CENTER
                }


                TextBlock {
                    text = "H: "
                }
            }

            UIBlock {
                style {
                    flex = 2f
                }

                // Enabled and selected follow the same flag, so a disabled field is also
                // unselected; TYPE_CLASS_NUMBER asks for a digits-only keyboard.
                manualColorInput.inputHue.run {
                    enabled = manualColorInput.enableHSBFields
                    selected = manualColorInput.enableHSBFields
                    inputType = InputType.TYPE_CLASS_NUMBER
                    backgroundColor = UIConstants.Colors.background.FIELDS_DARK
                }


                add(manualColorInput.inputHue)
            }
            // Degree sign
            UIBlock {
                style {
                    flex = 1f
                    justifyContent = YogaJustify.CENTER
                }


                TextBlock {
                    text = "\u00b0"
                }
            }
        }
    }
