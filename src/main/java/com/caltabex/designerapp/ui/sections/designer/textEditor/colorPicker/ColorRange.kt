/*
 * Draws the bitmaps behind the picker and maps an RGB color back to a position on them.
 * drawHueBitmap paints a hue spectrum, and drawColorBitmap paints the saturation and brightness
 * field for one hue in square blocks of pixelSize. getXYOnBitmap rebuilds the same block grid with
 * the same color formula, so callers must pass it the same hue, width, height and pixelSize for
 * the result to line up. When no block matches exactly, a weighted RGB distance picks a near one.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import android.graphics.Bitmap
import android.graphics.Color
import kotlin.math.roundToInt
import kotlin.math.sqrt

object ColorRange {

    fun drawHueBitmap(width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)

        for (x in 0 until width) {

            var hue = 0F

            // The spectrum runs along the longer side, and a square counts as portrait. Example:
            // 360 by 20 gives hue 90 down the whole column x = 90.
            if (width > height) { // landscape
                hue = x * 360F / width
            }

            for (y in 0 until height) {

                if (width <= height) { // portrait
                    hue = y * 360F / height
                }

                bitmap.setPixel(x, y, Color.HSVToColor(floatArrayOf(hue, 1f, 1f)))
            }
        }
        return bitmap
    }

    fun drawColorBitmap(hue: Float, width: Int, height: Int, pixelSize: Int): Bitmap {

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)

        val buffer = IntArray(width * height)
        var bufferIndex = 0

        val yIterPx = height - 1
        var y = 0

        while (y <= yIterPx) {

            val xIterPx = width - 1
            var x = 0

            while (x <= xIterPx && bufferIndex < buffer.size) {

                // width - (width - x) equals x, so saturation is x / width in whole percent, and
                // brightness is 100% on the top row. Each block takes the color of its top-left
                // pixel.
                val pixel =
                    ColorHelpers.Decimal.toPercentage(((width - (width - x)).toFloat() / width))
                val bright = ColorHelpers.Decimal.toPercentage(((height - y).toFloat() / height))

                val colorValue = Color.HSVToColor(
                    floatArrayOf(
                        hue,
                        pixel.toFloat() / 100F,
                        bright.toFloat() / 100F
                    )
                )

                val pixelIterRange = pixelSize - 1

                // Pixels past the right edge are skipped, so each row holds exactly width entries.
                // Example: width 10 and pixelSize 4 give blocks at x 0, 4 and 8, the last one 2
                // pixels wide.
                for (pixelIter in 0..pixelIterRange) {

                    if (bufferIndex >= buffer.size) {
                        break
                    }

                    if (pixelIter + x < width) {
                        buffer[bufferIndex] = colorValue
                        bufferIndex++
                    }
                }

                x += pixelSize
            }

            // pixelSize - 1 copies of the row finish the block height; with pixelSize 1 the range
            // 0..-1 is empty.
            val yIterPixelIterRangePx = pixelSize - 2

            // repeat the row just written
            for (yPixelIter in 0..yIterPixelIterRangePx) {

                // This stops the last block row when height is not a multiple of pixelSize.
                if (bufferIndex >= buffer.size) {
                    break
                }

                val widthIterPx = width - 1

                for (i in 0..widthIterPx) {
                    // Copying from one row up works because every finished row has exactly width
                    // entries.
                    buffer[bufferIndex] = buffer[bufferIndex - width]
                    bufferIndex++
                }
            }

            y += pixelSize
        }

        bitmap.setPixels(buffer, 0, width, 0, 0, width, height)

        return bitmap
    }

    private fun getClosestColorAlternative(color: Int, colorSelectedOnPalette: Int): Int {
        // 764.8339663572415 equals colourDistance between black and white, so identical colors
        // score 100 and black against white scores 0.
        return (((764.8339663572415 - colourDistance(color, colorSelectedOnPalette)) / 764.8339663572415) * 100).roundToInt()
    }

    /**
     * This is a redmean-weighted RGB distance. For black against white, rMean is 127.5 and each
     * difference is 255, which gives sqrt(65025 * 8.996), about 764.83.
     */
    private fun colourDistance(color: Int, colorSelectedOnPalette: Int): Double {
        val pR = ColorHelpers.Decimal.getRedValue(color)
        val pG = ColorHelpers.Decimal.getGreenValue(color)
        val pB = ColorHelpers.Decimal.getBlueValue(color)

        val bR = ColorHelpers.Decimal.getRedValue(colorSelectedOnPalette)
        val bG = ColorHelpers.Decimal.getGreenValue(colorSelectedOnPalette)
        val bB = ColorHelpers.Decimal.getBlueValue(colorSelectedOnPalette)

        val rMean = (pR + bR).toDouble() / 2
        val dR = (pR - bR).toDouble()
        val dG = (pG - bG).toDouble()
        val dB = (pB - bB).toDouble()

        return sqrt(
            (2 + rMean / 256) * dR * dR + 4 * dG * dG + (2 + (255 - rMean) / 256) * dB * dB
        )
    }

    fun getXYOnBitmap(red: Int, green: Int, blue: Int, hue: Float, width: Int, height: Int, pixelSize: Int): Pair<Int, Int> {
        var seekX = 0
        var seekY = 0

        val listColors = mutableListOf<Triple<Int, Int, Int>>()

        // Steps like drawColorBitmap, keeping each block's top-left corner and its color.
        for (y in 0 until height step pixelSize) {

            for (x in 0 until width step pixelSize) {

                val pixel =
                    ColorHelpers.Decimal.toPercentage(((width - (width - x)).toFloat() / width))
                val bright = ColorHelpers.Decimal.toPercentage(((height - y).toFloat() / height))

                val colorValue = Color.HSVToColor(
                    floatArrayOf(
                        hue,
                        pixel.toFloat() / 100F,
                        bright.toFloat() / 100F
                    )
                )

                listColors.add(Triple(colorValue,x,y))
            }
        }

        val colorSelected = ColorHelpers.RGB.toDecimal(red, green, blue)

        val listAlternativeColor100 = mutableListOf<Pair<Int, Int>>()
        val listAlternativeColor99 = mutableListOf<Pair<Int, Int>>()
        val listAlternativeColor98 = mutableListOf<Pair<Int, Int>>()
        val listAlternativeColor97 = mutableListOf<Pair<Int, Int>>()
        val listAlternativeColorDiff = mutableListOf<Pair<Int, Int>>()

        for (item in listColors) {

            // If several blocks match exactly, the last one in scan order wins.
            if (item.first == colorSelected) {
                seekX = item.second
                seekY = item.third
            } else {
                when (getClosestColorAlternative(item.first, colorSelected)) {
                    100 -> {
                        listAlternativeColor100.add(Pair(item.second, item.third))
                    }
                    99 -> {
                        listAlternativeColor99.add(Pair(item.second, item.third))
                    }
                    98 -> {
                        listAlternativeColor98.add(Pair(item.second, item.third))
                    }
                    97 -> {
                        listAlternativeColor97.add(Pair(item.second, item.third))
                    }
                    else -> {
                        listAlternativeColorDiff.add(Pair(item.second, item.third))
                    }
                }
            }
        }

        when {
            listColors.any { it.first == colorSelected } -> {
                // An exact match was already taken above.
            }
            // The first non-empty bucket, from score 100 down, decides, and the loop leaves its
            // last block in scan order. The catch-all bucket takes every other block, so any
            // non-empty grid yields a position.
            listAlternativeColor100.isNotEmpty() -> {
                for (i in listAlternativeColor100) {
                    seekX = i.first
                    seekY = i.second
                }
            }
            listAlternativeColor99.isNotEmpty() -> {
                for (i in listAlternativeColor99) {
                    seekX = i.first
                    seekY = i.second
                }
            }
            listAlternativeColor98.isNotEmpty() -> {
                for (i in listAlternativeColor98) {
                    seekX = i.first
                    seekY = i.second
                }
            }
            listAlternativeColor97.isNotEmpty() -> {
                for (i in listAlternativeColor97) {
                    seekX = i.first
                    seekY = i.second
                }
            }
            listAlternativeColorDiff.isNotEmpty() -> {
                for (i in listAlternativeColorDiff) {
                    seekX = i.first
                    seekY = i.second
                }
            }
            else -> {
                // Reached only when the grid is empty.
                seekX = 0
                seekY = 0
            }
        }

        return Pair(seekX, seekY)
    }
}
