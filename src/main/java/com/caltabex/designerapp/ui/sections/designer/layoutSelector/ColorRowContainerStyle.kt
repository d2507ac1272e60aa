/*
 * Sizes a color row container to its swatch count, capping its width at half the available space
 * in landscape and the full space otherwise.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.utils.isLandscape

internal class ColorRowContainerStyle(
    private val colors: Set<Int>
) : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        with(style) {
            if (isLandscape()) {
                // Three colors give 3 * 56 + 8 = 176; an empty set still gives 8.
                width = colors.size * 56f + 8f
                maxWidthPercent = 50f
            } else {
                width = colors.size * 56f + 8f
                maxWidthPercent = 100f
            }
        }
    }
}
