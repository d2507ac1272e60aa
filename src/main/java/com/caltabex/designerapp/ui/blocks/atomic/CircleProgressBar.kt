/*
 * Draws a circular progress ring into a bitmap and sets it as the background of a square child
 * block, with an optional percentage label laid over it. The four properties are read on each
 * render; progress is a percentage, so 0–100 maps to a 0–360 degree sweep. A gray arc covers the
 * unfilled part and a colored arc covers the filled part, and together they close the circle. One
 * bitmap is kept per instance and reused across renders until the pixel size changes.
 */
package com.caltabex.designerapp.ui.blocks.atomic

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.getPx
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CustomFonts

class CircleProgressBar(context: Context) : UIBlock(context) {

    companion object {
        private val BACKGROUND_COLOR = UIConstants.Colors.foreground.GRAY_LIGHT
        private const val STROKE = 4f
    }

    var progress: Float by UIBlockProperty(0f)
    var size: Float by UIBlockProperty(64f)
    var color: Int by UIBlockProperty(UIConstants.Colors.foreground.BLUE)
    var showPercentStatus : Boolean by UIBlockProperty(false)

    init {
        // kept across renders so the bitmap can be reused
        var bitmap: Bitmap? = null

        mount {
            style {
                alignItems = YogaAlign.CENTER
                justifyContent = YogaJustify.CENTER
            }
        }

        render {
            renderChildren {
                UIBlock {
                    style {
                        width = size
                        height = size
                    }


                    // place to draw circular chart
                    val sizeInt = getPx(size).toInt()
                    // Half the stroke width, so the stroke centered on the arc's oval stays inside
                    // the bitmap; a 4 px stroke gives 2 px of padding on each side.
                    val padding = getPx(STROKE) * 0.5f


                    // reuse existing bitmap
                    bitmap?.let {
                        // The bitmap is always square, so checking the width alone detects a size
                        // change.
                        if (it.width != sizeInt) {
                            it.recycle()
                            bitmap = null
                        }
                    }

                    // create a new bitmap
                    val drawBitmap = bitmap ?: Bitmap.createBitmap(sizeInt, sizeInt, Bitmap.Config.ARGB_8888)
                    bitmap = drawBitmap

                    // draw on canvas
                    val canvas = Canvas(drawBitmap)
                    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                    // transparent background
                    canvas.drawColor(Color.TRANSPARENT)
                    paint.style = Paint.Style.STROKE
                    paint.isAntiAlias = true
                    paint.isFilterBitmap = true
                    paint.isDither = true

                    // draw background
                    paint.color = BACKGROUND_COLOR
                    paint.strokeWidth = getPx(STROKE)
                    // Starts at the top (270°) and sweeps backwards over the rest of the circle;
                    // at progress 25 the sweep is 90 − 360 = −270, covering the gray part.
                    canvas.drawArc(padding, padding, getPx(size) - padding, getPx(size) - padding, 270f, progress * 3.6f - 360f, false, paint)
                    // draw foreground
                    paint.color = color
                    // The same start with a forward sweep, so at progress 25 it draws 90°
                    // clockwise from the top and meets the gray arc's ends.
                    canvas.drawArc(padding, padding, getPx(size) - padding, getPx(size) - padding, 270f,progress * 3.6f, false, paint)
                    // update background
                    layout.background = BitmapDrawable(context.resources, drawBitmap)
                }
                if (showPercentStatus) {
                    TextBlock {
                        style {
                            // Absolute position with all offsets set to 0 lays the label over the
                            // ring instead of below it.
                            positionType = YogaPositionType.ABSOLUTE
                            setPositionAll(0f)
                        }
                        size = 16f
                        // The qualified reference picks the bar's color rather than the text
                        // block's own color property.
                        color = this@CircleProgressBar.color
                        family = CustomFonts.sourceSansProBold
                        // toInt truncates, so 99.9 shows as "99%".
                        text = progress.toInt().toString() + "%"
                    }
                }
            }
        }
    }
}
