/*
 * Converts picker colors between hex strings, packed ARGB ints, RGB components and HSB values,
 * clamps text typed into the picker fields to each model's range, and stores one saved color plus
 * a JSON list of user colors in the app's private SharedPreferences. All conversions pass through
 * the ARGB int: RGB and HSB build it with Color.rgb or Color.HSVToColor and then format it with
 * Decimal.toHexadecimal, while Decimal splits an int back into its components. The preferences
 * handle is opened when the object is first used, so DesignerApp.context must already be set by
 * then.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.util.TypedValue
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.caltabex.designerapp.DesignerApp
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.roundToInt

object ColorHelpers {

    /**
     * The preference file is named after the package and is shared by saveColor, loadColor and
     * ColorArrays.
     */
    private val sharedPref = DesignerApp.context.getSharedPreferences(DesignerApp.context.packageName, Context.MODE_PRIVATE)
    private const val SAVED_COLOR = "savedColor"

    /**
     * The hex text is parsed to an ARGB int, so a number is stored; text that parseColor rejects
     * is only logged, and the previous saved color stays.
     */
    fun saveColor(hex: String) {
        try {
            val id = Color.parseColor(hex)
            sharedPref?.edit()?.putInt(SAVED_COLOR, id)?.apply()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun loadColor(): Int? {
        return try {
            // With nothing saved this gives Color.WHITE; null comes only from an exception, such
            // as the key holding a value that is not an int.
            sharedPref?.getInt(SAVED_COLOR, Color.WHITE)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    object Range {

        private const val minRGB = 0
        private const val maxRGB = 255
        private const val minHSB = 0F
        private const val maxH = 360F
        private const val maxSB = 100F

        /**
         * @param input 0...255
         */
        fun adjustRGB(input: String): Int {

            // Empty text counts as 0, but other non-numeric text makes parseInt throw, unlike the
            // HSB variants below. Example: "300" gives 255 and "-5" gives 0.
            val number = if (input == "") minRGB else Integer.parseInt(input)

            return when {
                number < minRGB -> minRGB
                number >= maxRGB -> maxRGB
                else -> number
            }
        }

        /**
         * @param input 0...360
         */
        fun adjustHue(input: String): Float {

            // Empty or unparsable text falls back to 0 before clamping, so "400" gives 360 and
            // "abc" gives 0.
            val number = if (input != "") input.toFloatOrNull() ?: minHSB else minHSB

            return when {
                number < minHSB -> minHSB
                number >= maxH -> maxH
                else -> number
            }
        }

        /**
         * @param input 0...100
         */
        fun adjustSaturation(input: String): Float {

            // Saturation and brightness use the 0...100 percent scale that HSB divides by 100;
            // "150" gives 100.
            val number = if (input != "") input.toFloatOrNull() ?: minHSB else minHSB

            return when {
                number < minHSB -> minHSB
                number >= maxSB -> maxSB
                else -> number
            }
        }

        /**
         * @param input 0...100
         */
        fun adjustBrightness(input: String): Float {

            val number = if (input != "") input.toFloatOrNull() ?: minHSB else minHSB

            return when {
                number < minHSB -> minHSB
                number >= maxSB -> maxSB
                else -> number
            }
        }

        /**
         * @param input #000......#fff
         */
        fun adjustHEX(input: String): Boolean {
            // matches() needs the whole string to fit; hex digits may be lowercase or uppercase,
            // so "#FFF" gives true.
            val regex = "#([0-9a-fA-F]{3}|[0-9a-fA-F]{6}|[0-9a-fA-F]{8})"
            val colorPattern = Pattern.compile(regex)
            val matcher = colorPattern.matcher(input)
            return matcher.matches()
        }

        /**
         * Returns whether Color.parseColor accepts the text, with any IllegalArgumentException
         * mapped to false; this tests the parser, not the pattern in adjustHEX.
         */
        fun validHEX(
            input: String
        ) = try {
            Color.parseColor(input)
            true
        } catch (ex: IllegalArgumentException) {
            false
        }
    }

    object RGB {

        /**
         * @param red 0...255
         * @param green 0...255
         * @param blue 0...255
         */
        fun toDecimal(red: Int, green: Int, blue: Int) =
            Color.rgb(red, green, blue)

        /**
         * @param red 0...255
         * @param green 0...255
         * @param blue 0...255
         */
        fun toHexadecimal(red: Int, green: Int, blue: Int): String {
            // Color.rgb sets alpha to 255, so dropping the alpha byte loses nothing; 255, 0, 0
            // gives "#FF0000".
            val color = Color.rgb(red, green, blue)

            return Decimal.toHexadecimal(color, addHash = true, addTransparency = false)
        }
    }

    object Hexadecimal {

        /**
         * @param value color string as accepted by Color.parseColor
         */
        fun toDecimal(value: String) =
            Color.parseColor(value)
    }

    object Decimal {

        fun getRedValue(value: Int): Int =
            Color.red(value)

        fun getGreenValue(value: Int): Int =
            Color.green(value)

        fun getBlueValue(value: Int): Int =
            Color.blue(value)

        /**
         * colorToHSV fills hue in degrees in slot 0 and saturation and brightness on a 0...1 scale
         * in slots 1 and 2, which the two getters below read.
         */
        fun getHueValue(value: Int): Float {
            val hsv = FloatArray(3)

            Color.colorToHSV(value, hsv)

            return hsv[0]
        }

        /**
         * Hue computed from the RGB components, -1 if none of them is the maximum.
         */
        fun getHueRoundValue(value: Int): Float {

            val r = getRedValue(value).toDouble()
            val g = getGreenValue(value).toDouble()
            val b = getBlueValue(value).toDouble()

            // Example: 255, 128, 0 gives cmax 255 from red and diff 255, so hue is (60 * 128 / 255
            // + 360) % 360, about 30.1.
            val cmax = r.coerceAtLeast(g.coerceAtLeast(b))
            val cmin = r.coerceAtMost(g.coerceAtMost(b))

            val diff = cmax - cmin
            var hue = -1F

            when {
                // Greys have no hue and give 0; this case comes first because diff is 0 here.
                cmax == cmin -> {
                    hue = 0F
                }
                cmax == r -> {
                    // Adding 360 before % keeps the hue positive when g < b.
                    hue = ((60 * ((g - b) / diff) + 360) % 360).toFloat()
                }
                cmax == g -> {
                    hue = ((60 * ((b - r) / diff) + 120) % 360).toFloat()
                }
                cmax == b -> {
                    hue = ((60 * ((r - g) / diff) + 240) % 360).toFloat()
                }
            }

            return hue
        }

        /**
         * @param value 0F...1F
         */
        fun toPercentage(value: Float): Int =
            (value * 100).roundToInt()

        fun getSaturationValue(value: Int): Float {
            val hsv = FloatArray(3)

            Color.colorToHSV(value, hsv)

            return hsv[1]
        }

        fun getBrightnessValue(value: Int): Float {
            val hsv = FloatArray(3)

            Color.colorToHSV(value, hsv)

            return hsv[2]
        }

        /**
         * @param value color int
         * @param addHash adds # as prefix
         * @param addTransparency keeps the alpha byte
         */
        fun toHexadecimal(value: Int, addHash: Boolean, addTransparency: Boolean): String {

            // toHexString writes no leading zeros; an opaque color has alpha FF and so gives 8
            // digits, and substring(2) drops the alpha pair. Example: 0xFF00FF00 gives "FF00FF00",
            // then "00FF00".
            val result = Integer.toHexString(value).uppercase(Locale.ROOT).let {
                if (!addTransparency) it.substring(2) else it
            }

            return if (addHash) "#$result" else result

        }
    }

    object HSB {

        /**
         * @param hue 0...360
         * @param saturation 0...100
         * @param brightness 0...100
         */
        fun toDecimal(hue: Float, saturation: Float, brightness: Float): Int =
            Color.HSVToColor(floatArrayOf(hue, saturation / 100F, brightness / 100F))

        /**
         * @param hue 0...360
         * @param saturation 0...100
         * @param brightness 0...100
         */
        fun toHexadecimal(hue: Float, saturation: Float, brightness: Float): String {
            // 0, 100, 100 becomes 0, 1, 1 for HSVToColor and gives "#FF0000".
            val color = Color.HSVToColor(floatArrayOf(hue, saturation / 100F, brightness / 100F))

            return Decimal.toHexadecimal(color, addHash = true, addTransparency = false)
        }
    }

    /**
     * Converts dp to pixels using the display density; at density 2, 10 dp gives 20 px.
     */
    object Dip {

        /**
         * @param dipValue Density Independent Pixel
         */
        fun toPixels(context: Context, dipValue: Float): Float =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dipValue,
                context.resources.displayMetrics
            )
    }

    /**
     * Keeps the user's colors as a JSON array string under "myColorsSet"; each add reads the whole
     * list, appends to it and rewrites it, keeping duplicates.
     */
    object ColorArrays {
        fun addToMyColorsSet(value: Int) {
            // Both branches store the same list, since loadMyColorsSet returns an empty list when
            // the key is absent.
            if (!sharedPref.contains("myColorsSet")) {
                val list = mutableListOf(value)
                val listAsString = Gson().toJson(list)
                sharedPref.edit().putString("myColorsSet", listAsString).apply()
            } else {
                val list = loadMyColorsSet()
                list.add(value)
                val listAsString = Gson().toJson(list)
                sharedPref.edit().putString("myColorsSet", listAsString).apply()
            }

        }

        fun loadMyColorsSet(): MutableList<Int> {
            val mutableColorSetAsString = sharedPref.getString("myColorsSet", "")
            // A missing or blank entry gives a new empty list; otherwise Gson rebuilds the list as
            // Int elements through the TypeToken.
            return if (!mutableColorSetAsString.isNullOrBlank()) {
                val collectionType = object : TypeToken<MutableList<Int>>() {}.type
                Gson().fromJson(mutableColorSetAsString, collectionType)
            } else {
                mutableListOf()
            }
        }
    }

    /**
     * Gives the drawable one flat color: the matrix zeroes every input color channel and uses r, g
     * and b only as offsets, while the 1 in the last row keeps the source alpha so the shape stays
     * visible. A null drawable gives null.
     */
    fun tintDrawable(drawable: Drawable?, color: Int): Drawable? {
        // offsets of the color matrix are on the 0...255 scale
        val r = ((color and 0xff0000) / 65535).toFloat()
        val g = ((color and 0x00ff00) / 255).toFloat()
        val b = (color and 0x0000ff).toFloat()
        val filter = floatArrayOf(
            0f, 0f, 0f, 0f, r,
            0f, 0f, 0f, 0f, g,
            0f, 0f, 0f, 0f, b,
            0f, 0f, 0f, 1f, 0f
        )
        if (drawable != null) {
            drawable.colorFilter = ColorMatrixColorFilter(filter)
            return drawable
        }
        return null
    }
}
