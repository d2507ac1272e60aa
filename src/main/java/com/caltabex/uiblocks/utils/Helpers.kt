package com.caltabex.uiblocks.utils

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.caltabex.uiblocks.UIBlock
import java.security.MessageDigest

/** [Char] list */
val HEX_CHARS = "0123456789ABCDEF".toCharArray()

/**
 * Loads a font family
 *
 * @return A [Typeface?]
 * @see android.graphics.Typeface
 */
fun fontFamily(context: Context, family: Int) = ResourcesCompat.getFont(context, family)

/**
 * Calculates the number of columns and their width for a view
 */
fun calculateColumns(
    maxColumnWidth: Float = 1e8f,
    margin: Float = 0f,
    viewWidth: Float,
    padding: Float = 0f,
    minNumColumns: Int = 1,
) = run {
    // Starts one below the minimum because the loop increments before dividing, and each of the
    // minNumColumns - 1 gaps costs one padding.
    var numColumns = minNumColumns - 1
    var viewSpace = viewWidth - (2 * margin) - (numColumns * padding)
    var columnWidth: Float
    // Adds a column and one more padding gap until the width fits maxColumnWidth; e.g. width 1000,
    // padding 10, max 300 gives (4, 242.5). The loop runs at least once.
    do {
        columnWidth = viewSpace / ++numColumns
        viewSpace -= padding
    } while (columnWidth > maxColumnWidth)
    Pair(numColumns, columnWidth)
}

/**
 * Checks if view was already laid out by UI engine; otherwise dispatches an update once it is
 */
fun layoutIsSet(block: UIBlock): Boolean {
    // A zero width counts as not laid out yet; false is returned and dispatchUpdate is arranged to
    // run later.
    if (block.layout.width == 0) {
        // Already laid out with no pending layout pass, so no layout change may arrive; the update
        // is dispatched now.
        if (ViewCompat.isLaidOut(block.layout) && !block.layout.isLayoutRequested) {
            block.dispatchUpdate()
        } else {
            block.layout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so each registration triggers dispatchUpdate only once.
                    view.removeOnLayoutChangeListener(this)
                    block.dispatchUpdate()
                }
            })
        }
        return false
    }
    return true
}

/**
 * Prints the path and always returns "image/jpeg".
 */
fun getMimeType(path: String): String {
    println(path)
    return "image/jpeg"
}

/**
 * Returns true when device is in landscape orientation
 */
val isLandscape get() = Resources.getSystem().displayMetrics.widthPixels >= Resources.getSystem().displayMetrics.heightPixels
@JvmName("isLandscapeNow") fun isLandscape() = isLandscape

/**
 * Returns true if both screen dimensions are at most 480.
 */
val isSmallDevice get() = Resources.getSystem().displayMetrics.run { widthPixels <= 480 && heightPixels <= 480 }

/**
 * Gets display's width and height
 * @return a pairOf(width, height)
 */
val dimensions get() = Resources.getSystem().displayMetrics.run { Pair(widthPixels, heightPixels) }

/**
 * Converts a [ByteArray] to an upper-case hex [String]
 */
fun printHexBinary(data: ByteArray): String {
    // Two hex characters per byte.
    val r = StringBuilder(data.size * 2)
    for (b in data) {
        // Masking with 0xF drops the sign bits that shr keeps for negative bytes, e.g. -1 gives
        // 'F'.
        r.append(HEX_CHARS[b.toInt() shr 4 and 0xF])
        r.append(HEX_CHARS[b.toInt() and 0xF])
    }
    return r.toString()
}

/**
 * Converts a [String] to sha1 hash.
 */
fun String.sha1() = hashString("SHA-1", this)
/**
 * Converts a [String] to md5 hash.
 */
fun String.md5() = hashString("MD5", this)

/**
 * Converts a [String] to specified hashing algorithm.
 */
private fun hashString(type: String, input: String) = printHexBinary(MessageDigest.getInstance(type).digest(input.toByteArray())).lowercase()

/**
 * Tries to parse string to a [Float] value. Returns null when fails.
 * @see Float.toFloatOrNull
 */
fun String.toFloatOrNullFromFraction() = if (this.contains("/")) this.split("/").let { list -> list[0].toFloatOrNull()?.let { numerator -> list[1].toFloatOrNull()?.let { denominator -> numerator / denominator } } } else this.toFloatOrNull()
