/*
 * Sets the action label's colour, white when valid and black otherwise, and picks its text from
 * localized strings. A missing key falls back to built-in English. Afterwards the block is sized
 * to fit the chosen text.
 */
package com.caltabex.imagepicker

import com.caltabex.localization.Localization
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

internal class ActionLabelSetup(
        private val validated: Boolean,
        private val picker: ImagePickerView
) : (TextBlock) -> Unit {
    override fun invoke(textBlock: TextBlock) {
        textBlock.color = if (validated) {
            UIConstants.Colors.background.FORCE_WHITE
        } else {
            UIConstants.Colors.background.BLACK
        }

        // Label depends on whether the selection is complete and on the single/multi selection mode
        textBlock.text = when {
            // The {0} placeholder takes the selection count, so three selected images give
            // "Continue (3)" with the fallback string.
            validated -> (Localization.getLocalization("continueWithAmount")
                    ?: "Continue ({0})")
                    .replace("{0}", picker.selection.size.toString())
            // Either bound being 1 counts as single-image mode, worded only by modality. Other
            // bounds reach the counter branch, where the 8 in the form string becomes
            // selection/minimum, e.g. "Selected images (2/5)".
            picker.maximumSelection == 1 || picker.minimumSelection == 1 -> {
                if (!picker.isModal) {
                    Localization.getLocalization("selectImages") ?: "Select image"
                } else {
                    Localization.getLocalization("contextMenu_insertImage") ?: "Insert image"
                }
            }
            else -> if (picker.isModal) {
                (Localization.getCorrectForm(8, "insertImages")
                        ?: "Selected images 8")
                        .replace("8", "(${picker.selection.size}/${picker.minimumSelection})")
            } else {
                (Localization.getCorrectForm(8, "autoFillWindow_selectedImages")
                        ?: "Selected images 8")
                        .replace("8", "(${picker.selection.size}/${picker.minimumSelection})")
            }
        }

        // Styled after the text is set, because the width is read from the text's single-line
        // width.
        textBlock.style(ActionLabelSizeStyle(textBlock))
    }
}
