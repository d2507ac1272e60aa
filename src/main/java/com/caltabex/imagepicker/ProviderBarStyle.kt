/*
 * Styles the provider bar as a full-width white row with elevation 4, its children centered along
 * the row.
 */
package com.caltabex.imagepicker

import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants

internal object ProviderBarStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.backgroundColor = UIConstants.Colors.background.WHITE
        // The height is read from the shared providerHeight each time this runs.
        // ToggleSourcesAction sets it to 0 or 48.
        style.height = ImagePickerView.providerHeight
        style.elevation = 4f
        style.widthPercent = 100f
        style.justifyContent = YogaJustify.CENTER
        style.setFlexDirectionRow()
    }
}
