/*
 * Builds three stacked rows for entering red, green and blue. Each row holds a centered label, the
 * matching text field owned by the ManualColorInput, and an empty spacer. Each field is configured
 * from enableRGBFields just before it is added, so every invoke applies the flag's current value
 * to the shared field objects. Each row has flex 1, so the rows share the outer block's height
 * equally. Inside a row, the 1:2:1 weights give the field half the width, the same split
 * HueInputRow uses.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import android.text.InputType
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

// RGB Input
class RgbInputRows(private val manualColorInput: ManualColorInput) : (UIBlock) -> Unit {
        override fun invoke(block: UIBlock): Unit = with(block) {
            // The empty style keeps Yoga's defaults, including column flex direction, which is
            // what stacks the three rows vertically.
            style {}

            // Red
            UIBlock {
                style {
                    flex = 1f
                    flexDirection = YogaFlexDirection.ROW
                }

                UIBlock {
                    style {
                        flex = 1f
                        justifyContent = YogaJustify.CENTER
                    }

                    TextBlock {
                        text = "R: "
                    }
                }

                UIBlock {
                    style {
                        flex = 2f
                    }

                    manualColorInput.inputRed.run {
                        enabled = manualColorInput.enableRGBFields
                        selected = manualColorInput.enableRGBFields
                        // maxChars counts characters, not the value: three characters fit a
                        // channel value such as 255, but the limit alone still allows 999.
                        maxChars = 3
                        // The plain number input class gives a digits-only keyboard with no sign
                        // or decimal point.
                        inputType = InputType.TYPE_CLASS_NUMBER
                        backgroundColor = UIConstants.Colors.background.FIELDS_DARK
                    }

                    add(manualColorInput.inputRed)
                }

                // This empty flex-1 spacer fills the slot where HueInputRow shows the degree sign,
                // so the label and field keep the same widths (1/4 and 2/4) in both.
                UIBlock {
                    style {
                        flex = 1f
                    }
                }
            }

            // Green
            UIBlock {
                style {
                    flex = 1f
                    flexDirection = YogaFlexDirection.ROW
                }

                UIBlock {
                    style {
                        flex = 1f
                        justifyContent = YogaJustify.CENTER
                    }

                    TextBlock {
                        text = "G: "
                    }
                }

                UIBlock {
                    style {
                        flex = 2f
                    }

                    // Same settings as the red field; all three fields read enableRGBFields, so
                    // they are enabled or disabled together.
                    manualColorInput.inputGreen.run {
                        enabled = manualColorInput.enableRGBFields
                        selected = manualColorInput.enableRGBFields
                        maxChars = 3
                        inputType = InputType.TYPE_CLASS_NUMBER
                        backgroundColor = UIConstants.Colors.background.FIELDS_DARK
                    }

                    add(manualColorInput.inputGreen)
                }

                UIBlock {
                    style {
                        flex = 1f
                    }
                }
            }

            // Blue
            UIBlock {
                style {
                    flex = 1f
                    flexDirection = YogaFlexDirection.ROW
                }

                UIBlock {
                    style {
                        flex = 1f
                        justifyContent = YogaJustify.CENTER
                    }

                    TextBlock {
                        text = "B: "
                    }
                }

                UIBlock {
                    style {
                        flex = 2f
                    }

                    manualColorInput.inputBlue.run {
                        enabled = manualColorInput.enableRGBFields
                        selected = manualColorInput.enableRGBFields
                        maxChars = 3
                        inputType = InputType.TYPE_CLASS_NUMBER
                        backgroundColor = UIConstants.Colors.background.FIELDS_DARK
                    }

                    add(manualColorInput.inputBlue)
                }

                UIBlock {
                    style {
                        flex = 1f
                    }
                }
            }
        }
    }
