/*
 * Turns an overlay element's path data string into a ShapeDrawable and sets it as the background
 * of a block that is absolutely positioned over its parent. The anonymous Shape parses Data again
 * on every draw. Each command letter with its numbers becomes one Path call. While parsing it
 * tracks the current point, the last control point and the subpath start, which relative, smooth
 * and close commands need. Fill paint settings are applied, and the drawable is drawn once into a
 * bitmap canvas, only when the element has a FillColor.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.Shape
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageOverlayElement
import com.caltabex.designerapp.utils.metrics
import com.caltabex.uiblocks.UIBlock

internal class OverlayElementShapeBlock(
    private val obj: PageOverlayElement,
    private val view: SaalLayoutView,
    private val heightInDp: Float,
    private val scaleFactor: Float,
    private val bgColor: Int,
) :
        ((UIBlock) -> Unit) {
    override fun invoke(block: UIBlock) {
        // With no Data the block is left entirely unstyled and gets no background.
        val data = obj.Data ?: return
        block.style {
            this.positionType = YogaPositionType.ABSOLUTE
            this.positionAll = 0f

        }

        // Sized to the same truncated width and height as the drawable bounds set below.
        val bitmap =
                Bitmap.createBitmap(view.widthInDp.toInt(),
                                    heightInDp.toInt(),
                                    Bitmap.Config.ARGB_8888
                                   )
        val canvas = Canvas(bitmap)


        // ShapeDrawable calls this draw with its own paint, so the path is rebuilt each time the
        // drawable is drawn.
        val drawable = ShapeDrawable(object: Shape() {
            // Parses the SVG path commands in data and draws them scaled
            override fun draw(canvas: Canvas?, paint: Paint?) {
                // last control point
                var cx = 0f
                var cy = 0f
                // current point
                var x1 = 0f
                var y1 = 0f
                // start of the current subpath
                var startX = 0f
                var startY = 0f

                // A fresh Path on each call keeps segments from piling up across redraws.
                val path = Path()
                // One command letter, then numbers made of digits and dots with an optional
                // leading minus sign, separated by whitespace, commas or the sign itself. Any
                // other character ends that command's argument list.
                val re = "[MLHVZCSQT](([\\s,]*-?[0-9.]+)*)".toRegex(RegexOption.IGNORE_CASE)
                // Splits on a whitespace or comma, or at the zero-width point before a minus. For
                // example " 10,-5" gives "", "10", "", "-5", and mapNotNull drops the empty
                // pieces, leaving 10 and -5.
                val splitRe = "[\\s,]|(?=-)".toRegex()
                // Each match is one command with all numbers up to the next letter. A command with
                // repeated argument sets, such as "L 1 2 3 4", yields more numbers than the exact
                // counts checked below, so it draws nothing.
                re.findAll(data).forEach { it ->
                    val scale = metrics.scaledDensity
                    // For Z the group is empty, which splits to one empty piece and so to an empty
                    // list.
                    val stringData = it.groups[1]?.value
                    val dataPoints = stringData?.split(splitRe)?.mapNotNull {
                        // A malformed number such as "1.2.3" is dropped rather than failing. That
                        // lowers the count, so its command is skipped by the size checks.
                        it.toFloatOrNull()?.scaleByFactor(scaleFactor)?.times(scale)
                    }
                    // The branch is chosen by the uppercase letter, and each branch tests the
                    // original case to pick relative (lowercase) or absolute mode.
                    when (it.value[0].uppercaseChar()) {
                        'M' -> {

                            // Needs exactly two numbers; any other count leaves the path and all
                            // tracked points unchanged.
                            if (dataPoints != null && dataPoints.size == 2) {
                                if (it.value[0] == 'm') {
                                    path.rMoveTo(
                                            dataPoints[0],
                                            dataPoints[1]
                                                 )
                                    x1 += dataPoints[0]
                                    y1 += dataPoints[1]
                                } else {
                                    path.moveTo(
                                            dataPoints[0],
                                            dataPoints[1]
                                               )
                                    x1 = dataPoints[0]
                                    y1 = dataPoints[1]
                                }
                                // Setting the control point to the current point means a following
                                // S or T reflects to the point itself, giving no smoothing.
                                cx = x1
                                cy = y1
                                // Records where this subpath started, for Z to return to.
                                startX = x1
                                startY = y1
                            }


                        }
                        'L' -> {

                            // Same two-number rule as M. A relative line adds its offset to the
                            // current point.
                            if (dataPoints != null && dataPoints.size == 2) {
                                if (it.value[0] == 'l') {
                                    path.rLineTo(dataPoints[0], dataPoints[1])
                                    x1 += dataPoints[0]
                                    y1 += dataPoints[1]
                                } else {
                                    path.lineTo(dataPoints[0], dataPoints[1])
                                    x1 = dataPoints[0]
                                    y1 = dataPoints[1]
                                }
                                cx = x1
                                cy = y1
                            }

                        }
                        'H' -> {

                            // Horizontal moves keep y1 unchanged, so the absolute form reuses the
                            // tracked y.
                            if (dataPoints != null && dataPoints.size == 1) {
                                if (it.value[0] == 'h') {
                                    path.rLineTo(dataPoints[0], 0f)
                                    x1 += dataPoints[0]
                                } else {
                                    path.lineTo(dataPoints[0], y1)
                                    x1 = dataPoints[0]
                                }
                                cx = x1
                                cy = y1
                            }
                        }
                        'V' -> {

                            // Vertical moves keep x1 unchanged, so the absolute form reuses the
                            // tracked x.
                            if (dataPoints != null && dataPoints.size == 1) {
                                if (it.value[0] == 'v') {
                                    path.rLineTo(0f, dataPoints[0])
                                    y1 += dataPoints[0]
                                } else {
                                    path.lineTo(x1, dataPoints[0])
                                    y1 = dataPoints[0]
                                }
                                cx = x1
                                cy = y1
                            }
                        }
                        'Z' -> {
                            // Draws a straight segment back to the subpath start and moves the
                            // current and control points there. It runs even with no prior M,
                            // going to (0,0).
                            path.lineTo(startX, startY)
                            x1 = startX
                            y1 = startY
                            cx = startX
                            cy = startY

                        }
                        'S' -> {

                            if (dataPoints != null && dataPoints.size == 4) {
                                // The first control point is the last control point reflected
                                // through the current point. For current (10,10) and last control
                                // (6,8) this gives (14,12).
                                val t1 = x1 + x1 - cx
                                val t2 = y1 + y1 - cy



                                // In relative mode both the second control point and the end are
                                // offsets from the current point before this segment.
                                if (it.value[0] == 's') {
                                    path.cubicTo(
                                            t1,
                                            t2,
                                            x1 + dataPoints[0],
                                            y1 + dataPoints[1],
                                            x1 + dataPoints[2], y1 + dataPoints[3]
                                                )

                                    // cx and cy must be computed before x1 and y1 advance.
                                    // Reordering would shift the stored control point by the end
                                    // offset.
                                    cx = x1 + dataPoints[0]
                                    cy = y1 + dataPoints[1]
                                    x1 += dataPoints[2]
                                    y1 += dataPoints[3]
                                } else {
                                    path.cubicTo(
                                            t1, t2,
                                            dataPoints[0], dataPoints[1],
                                            dataPoints[2], dataPoints[3]
                                                )
                                    cx = dataPoints[0]
                                    cy = dataPoints[1]
                                    x1 = dataPoints[2]
                                    y1 = dataPoints[3]
                                }
                            }


                        }
                        'C' -> {

                            // Needs exactly six numbers: two control points and an end point.
                            if (dataPoints != null && dataPoints.size == 6) {
                                if (it.value[0] == 'c') {
                                    path.rCubicTo(
                                            dataPoints[0],
                                            dataPoints[1],
                                            dataPoints[2],
                                            dataPoints[3],
                                            dataPoints[4],
                                            dataPoints[5]
                                                 )
                                    x1 += dataPoints[4]
                                    y1 += dataPoints[5]
                                } else {
                                    path.cubicTo(
                                            dataPoints[0],
                                            dataPoints[1],
                                            dataPoints[2],
                                            dataPoints[3],
                                            dataPoints[4],
                                            dataPoints[5]
                                                )
                                    x1 = dataPoints[4]
                                    y1 = dataPoints[5]
                                }
                                // In relative mode x1 is already the end, so subtracting
                                // dataPoints[4] recovers the start, and adding dataPoints[2] gives
                                // the absolute second control. For start x 10, dataPoints[2] 5 and
                                // dataPoints[4] 20, x1 is 30 and cx is 30 - 20 + 5 = 15.
                                cx = if (it.value[0] == 'c') x1 - dataPoints[4] + dataPoints[2] else dataPoints[2]
                                cy = if (it.value[0] == 'c') y1 - dataPoints[5] + dataPoints[3] else dataPoints[3]
                            }
                        }

                        'Q' -> {

                            // Needs exactly four numbers: one control point and an end point.
                            if (dataPoints != null && dataPoints.size == 4) {
                                if (it.value[0] == 'q') {
                                    // The quadratic is emitted directly with its control point.
                                    path.rQuadTo(dataPoints[0],
                                                  dataPoints[1],
                                                  dataPoints[2],
                                                  dataPoints[3]
                                                 )
                                    x1 += dataPoints[2]
                                    y1 += dataPoints[3]
                                } else {
                                    path.quadTo(dataPoints[0],
                                                 dataPoints[1],
                                                 dataPoints[2],
                                                 dataPoints[3]
                                                )
                                    x1 = dataPoints[2]
                                    y1 = dataPoints[3]
                                }

                                // Recovers the absolute control point the same way as C. For start
                                // x 4 and a relative q with 2 and 6, x1 is 10 and cx is 10 - 6 + 2
                                // = 6.
                                cx = if (it.value[0] == 'q') x1 - dataPoints[2] + dataPoints[0] else dataPoints[0]
                                cy = if (it.value[0] == 'q') y1 - dataPoints[3] + dataPoints[1] else dataPoints[1]
                            }
                        }
                        'T' -> {



                            // The reflected control point is computed before the size check, but
                            // it is used only when two numbers are present.
                            val t1 = x1 + x1 - cx
                            val t2 = y1 + y1 - cy


                            if (dataPoints != null && dataPoints.size == 2) {
                                if (it.value[0] == 't') {
                                    // Converts the reflected control point to an offset from the
                                    // current point, as rQuadTo expects.
                                    val t3 = t1 - x1
                                    val t4 = t2 - y1


                                    path.rQuadTo(
                                            t3,
                                            t4,
                                            dataPoints[0], dataPoints[1]
                                                 )
                                    x1 += dataPoints[0]
                                    y1 += dataPoints[1]
                                } else {
                                    path.quadTo(
                                            t1, t2,
                                            dataPoints[0], dataPoints[1]
                                                )
                                    x1 = dataPoints[0]
                                    y1 = dataPoints[1]
                                }
                                // The absolute reflected point is stored, so each T in a chain
                                // keeps reflecting the previous control point.
                                cx = t1
                                cy = t2
                            }

                        }
                        else -> {

                        }
                    }
                }
                // The framework types these parameters as nullable; nothing is drawn unless both
                // are present.
                if (paint != null && canvas != null) {
                    canvas.drawPath(path, paint)
                }
            }
        })
        // Bounds use the same truncated width and height as the bitmap.
        drawable.setBounds(0,0, view.widthInDp.toInt(), heightInDp.toInt())

        // Without a FillColor the paint keeps whatever settings the ShapeDrawable gave it, and no
        // offscreen draw happens. The fill uses bgColor, not the FillColor value itself.
        if (obj.FillColor != null) {
            drawable.paint.style = Paint.Style.FILL
            drawable.paint.color = bgColor
            obj.FillAlpha?.let {
                // Alpha is set after color because setting the color also replaces alpha with
                // bgColor's own alpha. A FillAlpha of 0.5 gives 127.
                drawable.paint.alpha = (255 * it).toInt()
            }
            drawable.draw(canvas)
        }

        // The background is assigned whether or not FillColor was present.
        block.layout.background = drawable


    }
}
