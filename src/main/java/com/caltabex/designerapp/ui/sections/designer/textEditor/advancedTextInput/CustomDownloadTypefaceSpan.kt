package com.caltabex.designerapp.ui.sections.designer.textEditor.advancedTextInput

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomDownloadTypefaceSpan(family: String?, private val newType: Typeface) : TypefaceSpan(family) {
    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    companion object {
        // Fakes bold/italic styles that the new typeface does not provide itself
        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            val old = paint.typeface
            val oldStyle = old?.style ?: 0 // a paint without a typeface (the default) has the normal style
            // Style bits the old typeface has but tf lacks: old BOLD_ITALIC (3) with tf BOLD (1)
            // gives 3 and 1.inv() = 2, so only italic is faked.
            val fake = oldStyle and tf.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }
            // Set only after the old style is read, since that style decides what gets faked.
            paint.typeface = tf
        }
    }
}
