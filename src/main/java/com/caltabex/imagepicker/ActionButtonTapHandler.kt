/*
 * Acts only on a plain tap when the selection was validated at render time and the picker is
 * one-shot and still enabled; any other touch or state does nothing.
 */
package com.caltabex.imagepicker

import com.caltabex.uiblocks.UIBlock

internal class ActionButtonTapHandler(
        private val validated: Boolean,
        private val picker: ImagePickerView,
        private val renderBlock: UIBlock
) : (UIBlock.TouchType) -> Unit {
    override fun invoke(tap: UIBlock.TouchType) {
        if (tap == UIBlock.TouchType.TAP) {
            if (validated) {
                if (picker.oneShot && picker.enabled) {
                    // Disabling comes before gathering, so a repeated tap fails the enabled check,
                    // and the replaced listener ignores it anyway.
                    picker.enabled = false

                    picker.actionButton?.style(DisabledButtonStyle)
                    renderBlock.doOnTap(IgnoreTouchListener)

                    picker.gatherImages()
                }
            }
        }
    }
}
