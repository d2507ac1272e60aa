/*
 * A text view that can draw its text through an offscreen bitmap canvas whose float clipRect does
 * nothing, so that overload cannot clip the text. It also has helpers that set the text as a
 * spannable with a cursor or a colored range, and it forwards selection changes to an optional
 * listener. The bitmap is created in onSizeChanged for a positive size that differs from the old
 * one. onDraw renders into that bitmap and copies it onto the view canvas, and it draws directly
 * when no bitmap exists.
 */
package com.caltabex.designerapp.ui.blocks.atomic

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.Selection
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import androidx.appcompat.widget.AppCompatTextView

internal class CustomTextView(context: Context) : AppCompatTextView(context) {

    /**
     * Replaces the text with a spannable and places a collapsed selection at the given position,
     * which must lie within the text.
     */
    fun setCursorAtPosition(text:String, position: Int) {
        setText(text, BufferType.SPANNABLE)
        val spannable = getText() as Spannable
        Selection.setSelection(spannable, position)
    }

    /**
     * Replaces the text and colors the range start..end; with exclusive-exclusive flags, text
     * inserted at either edge of the range does not take the color.
     */
    fun setPartialColor(text:String, start:Int, end:Int, color:Int) {
        setText(text, BufferType.SPANNABLE)
        val spannable = getText() as Spannable
        spannable.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {

        onSizeChanged(width, height, width, height)
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {

        if ((w != oldw || h != oldh)) {

            if (w > 0 && h > 0) {

                rttCanvas?.bitmap?.recycle()

                try {
                    // create canvas
                    val lines = if (maxLines in 1 until Int.MAX_VALUE) maxLines else 1
                    Bitmap.createBitmap(w, h * lines, Bitmap.Config.ARGB_8888)?.let { bitmap ->
                        if (bitmap != null) {
                            rttCanvas = NonClippableCanvas(bitmap)
                        }
                    }
                } catch (e: Throwable) {
                    // If allocation fails, the canvas is dropped so onDraw falls back to drawing
                    // directly.
                    rttCanvas?.bitmap?.recycle()
                    rttCanvas = null
                }

            }
        }

        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onDraw(canvas: Canvas) {

        // prevent clipping to the bounds of the view
        var done = false
        rttCanvas?.let { rttCanvas ->
            rttCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            super.onDraw(rttCanvas)
            canvas.drawBitmap(rttCanvas.bitmap, 0f, 0f, null)
            done = true
        }

        if (!done) {
            super.onDraw(canvas)
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)

        // The null-safe call skips the forwarding when no listener is set.
        callback?.onSelectionChanged(selStart, selEnd)
    }

    var callback: OnSelectionChangedListener? = null

    fun setOnSelectionChanged(callback: OnSelectionChangedListener) {
        this.callback = callback
    }

    interface OnSelectionChangedListener {
        fun onSelectionChanged(selStart: Int, selEnd: Int)
    }

    /**
     * Only the four-float clipRect overload is overridden, and it returns true without clipping.
     */
    private class NonClippableCanvas(val bitmap: Bitmap) : Canvas(bitmap) {
        override fun clipRect(left: Float, top: Float, right: Float, bottom: Float): Boolean {
            return true
        }
    }

    /**
     * Stays null until a positive size change allocates a bitmap, or after an allocation fails.
     */
    private var rttCanvas: NonClippableCanvas? = null

}
