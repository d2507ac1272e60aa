/*
 * Renders a full-width row with two tappable labels pushed to opposite ends. One flips the image
 * sort order and reloads images; the other flips the aspect flag and updates the adapter. Both
 * flags are static on ImagePickerView, so all pickers share them, and each label falls back to
 * English when no localization exists.
 */
package com.caltabex.imagepicker

import com.facebook.yoga.YogaJustify
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CustomFonts

class SortOptionsRow(private val picker: ImagePickerView) : ((UIBlock) -> Unit) {
    override fun invoke(block: UIBlock) {
        block.style {
            widthPercent = 100f
            height = 48f
            setFlexDirectionRow()
            // Adds 24 to the safe inset so the labels sit 24 inside the safe area on each side.
            paddingHorizontal = picker.safePadding.horizontal + 24f
            justifyContent = YogaJustify.SPACE_BETWEEN
        }

        block.renderChildren {
            TextBlock {
                family = CustomFonts.sourceSansProSemibold
                text = if (ImagePickerView.orderByAsc) (Localization.getLocalization("orderByAsc") ?: "Oldest first") else (Localization.getLocalization("orderByDesc") ?: "Newest first")
                color = UIConstants.Colors.foreground.BLUE

                // handle tap
                doOnTap { tapType: UIBlock.TouchType ->
                    if (tapType === UIBlock.TouchType.TAP) {
                        // The flag is toggled before updateImages so the reload uses the new
                        // order, and the label is then rewritten to match the new state.
                        ImagePickerView.orderByAsc = !ImagePickerView.orderByAsc
                        picker.updateImages()
                        text = if (ImagePickerView.orderByAsc) (Localization.getLocalization("orderByAsc") ?: "Oldest first") else Localization.getLocalization("orderByDesc") ?: "Newest first"
                    }
                }
            }
            TextBlock {
                family = CustomFonts.sourceSansProSemibold
                text = if (ImagePickerView.aspect) (Localization.getLocalization("aspect") ?: "Aspect") else (Localization.getLocalization("default") ?: "Default")
                color = UIConstants.Colors.foreground.BLUE

                // handle tap
                doOnTap { tapType: UIBlock.TouchType ->
                    if (tapType === UIBlock.TouchType.TAP) {
                        // Unlike the sort toggle, no image reload happens here; only the adapter
                        // is updated.
                        ImagePickerView.aspect = !ImagePickerView.aspect
                        picker.adapter.update()
                        text = if (ImagePickerView.aspect) (Localization.getLocalization("aspect") ?: "Aspect") else (Localization.getLocalization("default") ?: "Default")
                    }
                }
            }
        }
    }
}
