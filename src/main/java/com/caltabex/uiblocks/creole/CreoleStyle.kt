/*
 * Adds Android text spans to one range of a SpannableString for each markup element, marking each
 * span SPAN_EXCLUSIVE_EXCLUSIVE so text typed at either edge is not styled. The open sizes and
 * colours are read when a method runs, so overriding them in a subclass changes the result. Link
 * variants add a CustomLinkSpan, which hands its underlining and clicks to Creole.linkHandler.
 * List items pair a LeadingMarginSpan indent with a nested BulletSpan subclass that paints its own
 * marker into that indent.
 */
package com.caltabex.uiblocks.creole

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

import com.caltabex.uiblocks.utils.CustomFonts
import com.caltabex.uiblocks.utils.fontFamily
import com.caltabex.uiblocks.getPx
import com.caltabex.designerapp.ui.sections.designer.textEditor.advancedTextInput.CustomDownloadTypefaceSpan

/**
 * Falls back to Typeface.DEFAULT when the font lookup returns null, so a span is always created.
 */
private fun CustomTypefaceSpan(typeface: Typeface?) = CustomDownloadTypefaceSpan(null, typeface ?: Typeface.DEFAULT)

/**
 * Applies the spans for each creole markup element. All methods are open so a subclass can change the styling.
 */
open class CreoleStyle
{
	open fun paragraph_apply(context: Context, text: SpannableString, start: Int, end: Int)
	{
		// ALIGN_NORMAL aligns to the start side of the text direction.
		text.setSpan(AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
	}

	// == headers
	open val h1RelativeSize: Float = 1.5f
	// With the default of 1.5, 16sp body text is shown at 24sp.
	open fun h1_apply(context: Context, text: SpannableString, start: Int, end: Int)
	{
		text.setSpan(RelativeSizeSpan(h1RelativeSize), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
		// The light weight of the font family is used as the header face.
		text.setSpan(CustomTypefaceSpan(fontFamily(context, CustomFonts.sourceSansProLight)), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
	}

	open fun h1_with_link_apply(context: Context, text: SpannableString, start: Int, end: Int, link: String)
	{
		text.setSpan(RelativeSizeSpan(h1RelativeSize), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
		text.setSpan(CustomTypefaceSpan(fontFamily(context, CustomFonts.sourceSansProLight)), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
		text.setSpan(CustomLinkSpan(link), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
	}


	// The default of 1 leaves the size unchanged, but the span is still set so a subclass can
	// raise it.
	open val h2RelativeSize: Float = 1f
	open fun h2_apply(context: Context, text: SpannableString, start: Int, end: Int)
	{
		text.setSpan(RelativeSizeSpan(h2RelativeSize), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
	}

	// == bullet lists
	open fun bullet_apply(context: Context, text: SpannableString, start: Int, end: Int, gap: Int)
	{
		// Indents the first line and the wrapped lines by the same gap, which leaves room for the
		// marker drawn before x.
		text.setSpan(LeadingMarginSpan.Standard(gap, gap), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
		text.setSpan(CustomBulletSpan(context), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
	}

	// == numbered lists
	open fun num_bullet_apply(context: Context, text: SpannableString, start: Int, end: Int, gap: Int, num: Int)
	{
		text.setSpan(LeadingMarginSpan.Standard(gap, gap), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
		text.setSpan(NumBulletSpan(num), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
	}

	open fun bold_apply(context: Context, text: SpannableString, start: Int, end: Int)
    {
        text.setSpan(StyleSpan(Typeface.BOLD), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
		// The link text is "select:" followed by the bold text, so clicking the word passes the
		// word itself to the link handler.
		text.setSpan(CustomLinkSpan("select:" + text.subSequence(start, end)), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    open fun cursive_apply(context: Context, text: SpannableString, start: Int, end: Int)
    {
        text.setSpan(StyleSpan(Typeface.ITALIC), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
    }

	open fun strike_apply(context: Context, text: SpannableString, start: Int, end: Int)
	{
		text.setSpan(StrikethroughSpan(), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
	}

	open fun underline_apply(context: Context, text: SpannableString, start: Int, end: Int)
	{
		text.setSpan(UnderlineSpan(), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
	}

	open val coloredColor: Int = 0xFFCC0032.toInt()
	// The default argument reads coloredColor at call time, so an override of it applies here too.
	open fun colored_apply(context: Context, text: SpannableString, start: Int, end: Int, color: Int = coloredColor)
	{
		text.setSpan(ForegroundColorSpan(color), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
	}

	open val highlightBackgroundColor: Int = 0xFFCC0032.toInt()
	open val highlightForegroundColor: Int = 0xFFFEFEFE.toInt()
	open fun highlight_apply(context: Context, text: SpannableString, start: Int, end: Int)
	{
        text.setSpan(BackgroundColorSpan(highlightBackgroundColor), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
		text.setSpan(ForegroundColorSpan(highlightForegroundColor), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
	}

	open val hrHeight: Float = 8f
	open fun hr_apply(context: Context, text: SpannableString, start: Int, end: Int)
	{
		// The HR line height comes from hrHeight passed through getPx and truncated to whole
		// pixels.
		text.setSpan(HRSpan(hrHeight.getPx().toInt()), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
	}

    open fun icon_apply(context: Context, text: SpannableString, start: Int, end: Int)
    {
		text.setSpan(CustomTypefaceSpan(fontFamily(context, CustomFonts.icons)), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    open fun link_apply(text: SpannableString, start: Int, end: Int, link: String)
    {
        text.setSpan(CustomLinkSpan(link), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
    }

	open fun highlight_with_link_apply(context: Context, text: SpannableString, start: Int, end: Int, link: String)
	{
		text.setSpan(BackgroundColorSpan(highlightBackgroundColor), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
		text.setSpan(ForegroundColorSpan(highlightForegroundColor), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
		text.setSpan(CustomLinkSpan(link), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
	}

	class CustomBulletSpan(val context: Context): BulletSpan(0)
	{
		/**
		 * Draws a filled square instead of the platform bullet, using the paint's current colour.
		 */
		override fun drawLeadingMargin(canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int, text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?)
		{
			val spanned = text as Spanned
			val spanStart = spanned.getSpanStart(this)

			// Draws only on the line where the span begins, so wrapped lines of the same item get
			// no bullet.
			if(spanStart == start)
			{
                // Converts the paint size back to sp: 48px at a scaled density of 3 gives 16sp, so
                // the square grows with the text.
                val scaledDensity = context.resources.displayMetrics.scaledDensity
                val textSizeSp = (paint.textSize / scaledDensity)

				val bulletSize = (0.3125f.getPx() * textSizeSp).toInt()

				val textCenter = (top + bottom) / 2

				// Places the square halfway between the line centre and the baseline, then raises
				// it by its own size. For example, top 0, bottom 40, baseline 30 and size 10 give
				// a centre of 20 and a midpoint of 25, so the square spans y 15 to 25.
				val bulletTop = textCenter + baseline
				val bulletYMid = (bulletTop) / 2
				val bulletY = bulletYMid - bulletSize

				val text = "\u2022 "
				// In left-to-right text (dir 1) the marker starts one "• " width before the margin
				// x. In right-to-left text (dir -1) it starts that far after x.
				val delta = x - dir * paint.measureText(text)
				val deltaX = delta.toInt()
				val bulletRect = Rect(deltaX, bulletY, deltaX + bulletSize, bulletY + bulletSize)

				canvas.drawRect(bulletRect, paint)
			}
		}
	}

	class NumBulletSpan(private val num: Int): BulletSpan(0)
	{
		override fun drawLeadingMargin(canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int, text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?)
		{
			val spanned = text as Spanned
			// Only the first line of the item shows the number.
			if(spanned.getSpanStart(this) == start)
			{
				val text = "$num. "
				val delta = x - dir * paint.measureText(text)
				// Baseline alignment keeps the number level with the item's first line of text.
				canvas.drawText(text, 0 + delta, (0 + baseline).toFloat(), paint)
			}
		}
	}
}
