/*
 * Builds one picker row: it applies the row style, adds an absolutely positioned overlay and a
 * label from the grid, then adds a swatch twice as wide as it is tall. The shared actualColor
 * holder is read once, when invoke runs, and picks the swatch: a tappable fill of selected, or a
 * crossed-out white swatch with a gray frame when the two match.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import kotlin.jvm.internal.Ref

class ColorGridCell(
    private val actualColor: Ref.ObjectRef<Int?>,
    private val selected: Int,
    private val size: Float,
    private val grid: ColorGrid,
    private val context: Context
) : (UIBlock) -> Unit {

    override fun invoke(it: UIBlock) {
        it.style(ColorGridRowStyle)

        it.UIBlock(ColorGridOverlay(size))

        it.TextBlock(ColorGridLabel(grid))

        // A null holder counts as no match, so the tappable fill is shown; holder 0xFF000000 with
        // selected 0xFFFF0000 also takes this branch.
        if (actualColor.element == null || actualColor.element != selected) {
            it.UIBlock {
                style {
                    width = size * 2
                    height = size
                    backgroundColor = selected
                    // The three parts of the triple from setNoSelectionBorders go to
                    // setBorderAndBackground in order, and the grid is asked three times for the
                    // same value.
                    this@UIBlock.setBorderAndBackground(
                        grid.setNoSelectionBorders(selected).first,
                        grid.setNoSelectionBorders(selected).second,
                        grid.setNoSelectionBorders(selected).third
                    )
                }

                doOnTap { tap ->
                    if (tap == UIBlock.TouchType.TAP) {
                        // Reports selected only through the grid's optional callback, which is
                        // skipped when null; this block does not restyle itself.
                        grid.colorGridCallback?.invoke(selected)
                    }
                }
            }
        } else {
            it.UIBlock {
                style {
                    width = size * 2
                    height = size
                }

                this.UIBlock {
                    style {
                        width = size * 2
                        height = size
                    }

                    // White swatch crossed by a red diagonal line
                    val bitmap = Bitmap.createBitmap((2 * size).toInt(), size.toInt(), Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    canvas.drawColor(Color.WHITE)
                    val line = Paint().apply {
                        color = Color.RED
                        style = Paint.Style.STROKE
                        strokeWidth = 2.5F
                        isAntiAlias = true
                    }
                    // The line runs from the bottom-left corner to the top-right corner.
                    canvas.drawLine(0F, canvas.height.toFloat(), canvas.width.toFloat(), 0F, line)
                    layout.background = BitmapDrawable(context.resources, bitmap)
                }

                this.UIBlock {
                    style {
                        width = size * 2
                        height = size
                        backgroundColor = Color.TRANSPARENT
                        // Absolute positioning lays this frame over the bitmap block instead of
                        // after it.
                        positionType = YogaPositionType.ABSOLUTE
                        this@UIBlock.setBorderAndBackground(
                            3F,
                            if (UIConstants.darkMode) UIConstants.Colors.foreground.FORCE_GRAY_DARK else UIConstants.Colors.foreground.FORCE_GRAY_LIGHT,
                            Color.TRANSPARENT
                        )
                    }
                }
            }
        }
    }
}
