/*
 * Lays a calendar icon and a transparent overlay over a form input, so that a tap opens a date
 * dialog and a long press shows the field's error. A tap splits the model's current text into
 * year, month and day, and prefills the dialog with them. The picked date is written back to
 * model.current.Text, and then dispatchUpdate is called.
 */
package com.caltabex.designerapp.ui.blocks.forms

import android.content.Context
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.R
import com.caltabex.designerapp.ui.blocks.FormErrorBlock
import com.caltabex.designerapp.ui.sections.projects.components.DatePickerDialog
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.Vector

class FormDatePicker(context: Context) : FormInput(context) {
    init {
        mount {
            Vector {
                style {
                    // The icon is pinned to the right edge with 4 of inset, stretched from top to
                    // bottom in a 32-wide box.
                    positionType = YogaPositionType.ABSOLUTE
                    elevation = 8f
                    top = 0f
                    bottom = 0f
                    right = 4f
                    width = 32f
                }

                center = true
                shape = R.drawable.calendar
                size = 16f
                color = UIConstants.Colors.foreground.BLACK
            }

            UIBlock {
                style {
                    positionType = YogaPositionType.ABSOLUTE
                    // The overlay covers the whole input and sits at elevation 128, above the
                    // icon's 8.
                    positionAll = 0f

                    elevation = 128f
                }

                doOnTap { input ->
                    if (input == UIBlock.TouchType.TAP) {
                        model?.let {
                            // Expected text format is year-month-day
                            val list = it.current.Text?.split("-")?.takeIf { parts -> parts.size == 3 }
                            val year = list?.get(0)?.toIntOrNull()
                            // DatePicker months are zero-based
                            val month = list?.get(1)?.toIntOrNull()?.minus(1)
                            val day = list?.get(2)?.toIntOrNull()

                            DatePickerDialog.show(context, year, month, day) { view, year, monthOfYear, dayOfMonth ->
                                model?.current?.Text = "$year-${monthOfYear+1}-$dayOfMonth"
                                // Called only after Text has been replaced, so listeners see the
                                // new value.
                                this@FormDatePicker.dispatchUpdate()
                            }
                        }
                    }

                    if (input == UIBlock.TouchType.LONG_PRESS) {
                        // Nothing is shown when the model has no error.
                        model?.current?.Error?.let {
                            val block = FormErrorBlock(context).apply {
                                text = it
                            }
                            // The error block is attached to this picker before show is called.
                            block.attachTo(this@FormDatePicker)
                            block.show()
                        }
                    }
                }
            }
        }
    }
}
