/*
 * Turns each line of a span into a horizontal rule. The line-height callback forces the line to
 * exactly `height` pixels. The background callback then draws a thin bar, LINE_WIDTH thick, across
 * the vertical middle of that line.
 */
package com.caltabex.uiblocks.creole

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.LineBackgroundSpan
import android.text.style.LineHeightSpan

import com.caltabex.uiblocks.getPx

/**
 * Draws a horizontal rule (HR) for each line
 */
class HRSpan(
	val height: Int
): LineBackgroundSpan, LineHeightSpan
{
	// == LineHeightSpan
	override fun chooseHeight(text: CharSequence?, start: Int, end: Int, spanstartv: Int, lineHeight: Int, fm: Paint.FontMetricsInt?)
	{
		// With no font metrics there is nothing to adjust.
		fm ?: return

		// update font metrics:
		fm.leading = 0
		// A zero ascent and a descent of `height` make the line exactly `height` pixels tall, no
		// matter the font size.
		fm.ascent = 0
		fm.top = 0
		fm.descent = height
		fm.bottom = fm.descent
	}


	override fun drawBackground(canvas: Canvas, paint: Paint, left: Int, right: Int, top: Int, baseline: Int, bottom: Int, text: CharSequence, start: Int, end: Int, lnum: Int)
	{
		// Integer division can shift the centre down by half a pixel on odd heights.
		val center = (top + (bottom - top) / 2).toFloat()
		val rect = RectF(left.toFloat(), center - LINE_WIDTH / 2f, (right - left).toFloat(), center + LINE_WIDTH / 2f)

		val color = paint.color
		// Keeps the paint's RGB at alpha 0x50, about 31% opacity, so the rule is a faint version
		// of the text colour.
		paint.color = Color.argb(0x50, color shr 16 and 0x0FF, color shr 8 and 0x0FF, color and 0x0FF)
		canvas.drawRect(rect, paint)
		// Restores the colour so later text drawn with this shared paint is not faded.
		paint.color = color
	}
	companion object
	{
		val LINE_WIDTH = 1f.getPx().toInt()
	}
}
