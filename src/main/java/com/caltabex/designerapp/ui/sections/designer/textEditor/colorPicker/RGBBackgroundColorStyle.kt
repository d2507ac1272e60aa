package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import android.graphics.Color
import com.caltabex.uiblocks.UIBlockStyle

internal class RGBBackgroundColorStyle(private val hexValue: String) : (UIBlockStyle) -> Unit {

    /**
     * Parses the stored hex string and writes the result to the style's backgroundColor;
     * parseColor throws if the string is malformed.
     */
    override fun invoke(style: (UIBlockStyle)) {
        style.backgroundColor = Color.parseColor(hexValue)
    }
}
