/*
 * A UIBlock that draws plain, Creole or HTML text through a StaticLayout and sizes itself in its
 * Yoga style from the measured text. The render lambda sets up textPaint from the properties and
 * picks a wrap width. It builds the layout with getStaticLayout and records the measured size in
 * wSaved and hSaved as the style's minimum size. It then swaps in a StaticText child that draws
 * the layout and passes link taps to CustomLinkSpan. getExpandedSize and getSingleLineWidth
 * measure without rendering, but getExpandedSize with no width only returns what the last render
 * saved.
 */
package com.caltabex.uiblocks.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.core.view.doOnLayout
import androidx.core.view.doOnNextLayout

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaUnit
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.creole.Creole
import com.caltabex.uiblocks.creole.CreoleStyle
import com.caltabex.uiblocks.creole.CustomLinkSpan
import com.caltabex.uiblocks.utils.CustomFonts
import com.caltabex.uiblocks.utils.fontFamily
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.getPx

open class TextBlock(
    context: Context
) : UIBlock(context) {
    @set:JvmName("text") var text: String by UIBlockProperty("")
    @set:JvmName("creole") var creole: String? by UIBlockProperty(null)
    var creoleStyle: CreoleStyle? by UIBlockProperty(null)
    var htmlCompat: String? by UIBlockProperty(null)
    @set:JvmName("color") var color: Int by UIBlockProperty(UIConstants.Colors.foreground.GRAY_DARK)
    @set:JvmName("size") var size: Float by UIBlockProperty(16f)
    @set:JvmName("family") var family: Int by UIBlockProperty(CustomFonts.sourceSansPro)
    var align: Layout.Alignment by UIBlockProperty(Layout.Alignment.ALIGN_NORMAL)
    @set:JvmName("lineHeight") var lineHeight: Float? by UIBlockProperty(null)
    @set:JvmName("maxLines") var maxLines: Int by UIBlockProperty(1)
    var strikeThrough: Boolean by UIBlockProperty(false)
    @set:JvmName("underline") var underline: Boolean by UIBlockProperty(false)
    @set:JvmName("balanced") var balanced: Boolean by UIBlockProperty(false)

    // Java-style setters, as callers write them.
    fun setText(v: String) { text = v }
    fun setCreole(v: String?) { creole = v }
    fun setColor(v: Int) { color = v }
    fun setSize(v: Float) { size = v }
    fun setFamily(v: Int) { family = v }
    fun setLineHeight(v: Float?) { lineHeight = v }
    fun setMaxLines(v: Int) { maxLines = v }
    fun setUnderline(v: Boolean) { underline = v }
    fun setBalanced(v: Boolean) { balanced = v }

    /**
     * Last measured content size in px, padding included; the render uses wSaved as a floor for
     * the wrap width, and getExpandedSize() with no argument returns both values, which stay 0
     * until a render has run.
     */
    private var wSaved: Float = 0f
    private var hSaved: Float = 0f

    init {
        render {
            textPaint.color = color
            textPaint.isAntiAlias = true
            textPaint.textSize = size * context.resources.displayMetrics.density
            textPaint.isStrikeThruText = strikeThrough
            textPaint.isUnderlineText = underline
            textPaint.typeface = fontFamily(context, family)

            val lPadding = style.getLayoutPadding(YogaEdge.LEFT) + style.getLayoutPadding(YogaEdge.RIGHT)

            val prevWidth = layout.width
            // Text wraps to the real width only when more than one line is allowed and the width
            // is known or not AUTO; an AUTO-width, non-flex child of a ROW parent gets 100000 px,
            // so it does not wrap. Example: width 300, wSaved 320 and padding 20 give max(300,
            // 320) - 20 = 300.
            val maxLayoutWidth = if ((layout.width != 0 || style.width.unit != YogaUnit.AUTO) && maxLines != 1) {
                if (parent?.style?.flexDirection != YogaFlexDirection.ROW || !style.flex.isNaN() || style.width.unit != YogaUnit.AUTO)
                    (layout.width.toFloat()).coerceAtLeast(wSaved) - lPadding
                 else 100000f
            } else 100000f
            val staticLayout = getStaticLayout(maxLayoutWidth.toInt())
            // Width of the widest laid-out line, truncated to an int, which becomes the width of
            // the StaticText child.
            val maxWidthInt = (0 until staticLayout.lineCount).map { staticLayout.getLineWidth(it) }.reduce { lineA, lineB -> lineA.coerceAtLeast(lineB) }.toInt()
            val heightInt = staticLayout.height

            // saved size covers the text plus padding, with one extra pixel on the width
            wSaved = maxWidthInt + lPadding + getPx(1f)
            hSaved = heightInt + style.getLayoutPadding(YogaEdge.TOP) + style.getLayoutPadding(YogaEdge.BOTTOM)

            style {
                minWidth = getDp(wSaved.toFloat())
                minHeight = getDp(hSaved.toFloat())
            }

            layout.removeAllViews()
            // translateX is the layout's wrap width, so StaticText shifts the text relative to
            // that width, not to the widest line.
            layout.addView(StaticText(context, staticLayout, staticLayout.width.toFloat(), align), ViewGroup.LayoutParams(maxWidthInt, heightInt))

            updateLayout()
            layout.doOnLayout {
                updateLayout()
                // Dispatches only when the view was narrower than the new content before this
                // render, e.g. 120 px before and 150 px after.
                if (prevWidth < wSaved.toInt())
                    dispatchUpdate()
                updateIfSizeChange()
            }
        }
        style {
            alignItems = YogaAlign.CENTER
            justifyContent = YogaJustify.CENTER
        }
    }

    private val textPaint: TextPaint = TextPaint()

    /**
     * Takes the current size now and compares it after the next layout pass, dispatching only if
     * width or height differ.
     */
    internal fun updateIfSizeChange() {
        val width = layout.width
        val height = layout.height
        layout.doOnNextLayout { view ->
            if (view.width != width || view.height != height)
                dispatchUpdate()
        }
    }

    /**
     * Creole wins over htmlCompat, which wins over text; <strong> tags are removed from Creole
     * input before it is parsed.
     */
    private fun getSpannedText(): CharSequence {
        val creole = creole?.let {
            Creole.toSpannable(context, if (it.contains("<strong>")) it.replace("<strong>", "").replace("</strong>", "") else it, creoleStyle)
        }
        return creole ?: (htmlCompat?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) } ?: text)
    }

    /**
     * On API 23+ lines past maxLines are cut with an end ellipsis and the break strategy follows
     * balanced; the older constructor applies neither maxLines nor ellipsis and turns includePad
     * off.
     */
    fun getStaticLayout(tw: Int) = getSpannedText().let { text ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            StaticLayout.Builder.obtain(text, 0, text.length, textPaint, tw)
                .setEllipsize(TextUtils.TruncateAt.END)
                .setMaxLines(maxLines)
                .setAlignment(align)
                .setBreakStrategy(if (balanced) Layout.BREAK_STRATEGY_BALANCED else Layout.BREAK_STRATEGY_HIGH_QUALITY)
                .setIncludePad(true)
                .build()
        else StaticLayout(text, textPaint, tw, align, 1.0f, 0.0f, false)
    }

    /**
     * Measures the spanned text as a plain string with a new Paint, so spans do not affect the
     * width; the px result is passed through getDp.
     */
    fun getSingleLineWidth(): Float {
        val paint = Paint().apply {
            textSize = size * context.resources.displayMetrics.density
            typeface = fontFamily(context, family)
        }
        return getSpannedText().toString().let { paint.measureText(it) }.let { getDp(it) }
    }

    // Property form of getSingleLineWidth(), as callers read it.
    @get:JvmName("singleLineWidthDp") val singleLineWidth get() = getSingleLineWidth()

    /**
     * forWidth goes through getPx, and the horizontal padding is subtracted before wrapping; the
     * returned pair adds the padding back and is in px. The paint is set here so this works before
     * any render.
     */
    fun getExpandedSize(
            forWidth: Float? = null
    ): Pair<Float, Float> = forWidth?.let {
        textPaint.textSize = size * context.resources.displayMetrics.density
        textPaint.typeface = fontFamily(context, family)
        val staticLayout = getStaticLayout((getPx(forWidth) - style.getLayoutPadding(YogaEdge.LEFT) - style.getLayoutPadding(YogaEdge.RIGHT)).toInt())
        val maxWidthInt = (0 until staticLayout.lineCount).map { staticLayout.getLineWidth(it) }.reduce { lineA, lineB -> lineA.coerceAtLeast(lineB) }.toInt()
        val heightInt = staticLayout.height

        Pair(maxWidthInt + style.getLayoutPadding(YogaEdge.LEFT) + style.getLayoutPadding(YogaEdge.RIGHT), heightInt + style.getLayoutPadding(YogaEdge.TOP) + style.getLayoutPadding(YogaEdge.BOTTOM))
    } ?: Pair(wSaved, hSaved)

    /**
     * An Int.MAX_VALUE width keeps the first line unwrapped, so minWidth is set to that line's
     * full width.
     */
    fun autoMinWidth() {
        getStaticLayout(Int.MAX_VALUE).let {
            style {
                minWidth = getDp(it.getLineWidth(0))
            }
        }
        layout.requestLayout()
    }

    /**
     * Leaf view that draws a prebuilt StaticLayout and turns touches on link spans into clicks.
     */
    class StaticText(context: Context, val staticLayout: StaticLayout, val translateX: Float, val align: Layout.Alignment) : View(context) {
        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            // Centers or right-aligns the layout inside the view: width 200 and translateX 150
            // give a shift of 25 for ALIGN_CENTER and 50 for ALIGN_OPPOSITE.
            val translate = when (align) {
                Layout.Alignment.ALIGN_CENTER -> (width - translateX) / 2
                Layout.Alignment.ALIGN_OPPOSITE -> (width - translateX)
                else -> 0f
            }
            if (canvas != null) {
                canvas.save()
                canvas.translate(translate, 0f)
                staticLayout.draw(canvas)
                canvas.restore()
            }
        }

        /**
         * On ACTION_DOWN the line under y and the character offset under x locate any
         * CustomLinkSpan there, and only the first one found is clicked.
         */
        override fun onTouchEvent(event: MotionEvent): Boolean {
            val action: Int = event.action
            if (action == MotionEvent.ACTION_DOWN) {
                val text = staticLayout.text
                (SpannableString.valueOf(text) as Spannable).let { spannable ->
                    val x = event.x
                    val y = event.y
                    val line = staticLayout.getLineForVertical(y.toInt())
                    val off = staticLayout.getOffsetForHorizontal(line, x)
                    spannable.getSpans(off, off, CustomLinkSpan::class.java).let {
                        if (it.isNotEmpty())
                            it[0].onClick()
                    }
                }
            }
            // The event is never consumed, so Android sends this view no further events of the
            // same gesture.
            return false
        }
    }
}
