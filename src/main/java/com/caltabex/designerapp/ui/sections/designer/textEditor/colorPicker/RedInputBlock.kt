/*
 * Configures the red text field held by ManualColorInput and adds it to the cell; this block sets
 * properties on that field instance and attaches it.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import android.text.InputType
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants

/**
 * Red parameter input box
 */
internal class RedInputBlock(private val manualColorInput: ManualColorInput) : (UIBlock) -> Unit {

    override fun invoke(block: UIBlock) = with(block) {
        style(RedInputStyle)
        manualColorInput.inputRed.apply {
            // Editable only while the RGB fields are enabled
            enabled = manualColorInput.enableRGBFields
            // Selection follows the same flag as enabled, so a field that cannot be edited is also
            // shown unselected.
            selected = manualColorInput.enableRGBFields

            // Allows at most three characters, and TYPE_CLASS_NUMBER asks for a numeric keyboard.
            maxChars = 3
            inputType = InputType.TYPE_CLASS_NUMBER
            backgroundColor = UIConstants.Colors.background.FIELDS_DARK
        }
        // Added only after every property above is set.
        block.add(manualColorInput.inputRed)
    }
}
