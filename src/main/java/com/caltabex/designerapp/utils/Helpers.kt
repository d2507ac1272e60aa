/*
 * Top-level Android helpers for clipboard use, ending or restarting the process, size and
 * timestamp formatting, device size checks, storage and memory figures, and hashing. Clipboard,
 * display metrics, configuration and density are read from DesignerApp.context once, when this
 * file's facade class first loads, so the application context must exist before any helper here is
 * called. hasImmersive keeps its result in two private flags, so it is worked out at most once per
 * process. The size checks read Global.width and Global.height at each call.
 */
package com.caltabex.designerapp.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.util.DisplayMetrics
import android.widget.Toast

import androidx.core.content.FileProvider

import com.caltabex.designerapp.DesignerApp
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.getDp

import java.io.File
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.SimpleDateFormat

import kotlin.math.sqrt
import kotlin.system.exitProcess

import timber.log.Timber

/**
 * Inline base64 PNG data URI, so an image string is available without reading a file.
 */
const val NO_IMAGE_URI =
	"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAOEAAADhCAMAAAAJbSJIAAAAMFBMVEXh6vH////5+vrl7fPv8/f0+fzt9Pbf6vD+/f/j6/Lf6vL///3//vvr8fbf6fLy9vl2vi5YAAACcElEQVR4nO3c63ajIBRAYVEzKRLw/d92GM0kXMSmy0EPs/b3N9pm9yik6aXrAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAByTK5zZ+ncdEWiHc9jrwjsenWenkIKKaSQQgopvLzwVy1iCod7HYOUQjNU+gyDobAuCo+jsDYKj2u+8M8bMLsaLxzmvp/9mXrnkJYLh/Vsc9sJbLnwrvv1yT9Ur7viO4UtF87q5VY+rJFC7XS2oLyfulc+u5HCyaohSXRjEKjG4qlNFGof6MeU3GpzOMO57fvQWb+a+CPiKf4/hesEVTpFZ8PC8s8kGij0gWZ5liaeog4Ldcsz9IGvkChxfD9QXmjEF+rXBJeDwgv17ub1IaPmhl+1uXCC6RSd/Vqeub3vfAbZhfEEsyn6l2rDaL/5wafswimdoMo2jfCbp83LQHLhsk1khfnW/+Qv6HHKb0jJhetGn0u3/idrHsrmj8gtfG/0H03RrUfbbIpyC7NFJhjixhSXO9afYNN4uYUbi0w4xTjxNW+TvX4TWphvE8kU4wv1veYuU4wuVKGF2Ua/P8XwjjXJciOy8LsJJlOMvxzpFEUWbm30G41/p5iuufFyI7CwtNHnlinmF7SJNg2BhVNhoy9M0W58MR7BFAUW6o/m95yiK7wsMJJn2H1eaNRYWJHM66MJLPzJDMvtkmdIIYUUUkghhRRSSCGFFJ5SqL6OU6IL937D6VNacuE/RmFtFB5HYW0UHiemUGk31eC0klJohzqsmML6KKSQQgoppJDCqwrn/naWfr4iUHfTaf8natr7Gz4AAAAAAAAAAAAAAAAAAAAAAAAAAAAAwOl+A5PRQkZqfYBrAAAAAElFTkSuQmCC"

/**
 * Memo flags for hasImmersive(); once cached is true, the stored result is returned for the rest
 * of the process.
 */
private var cached = false
private var hasImmersive = false
private val clipboard: ClipboardManager = DesignerApp.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
internal val metrics: DisplayMetrics = DesignerApp.context.resources.displayMetrics
private val config: Configuration = DesignerApp.context.resources.configuration
/**
 * Copied as an Int at load, so a later density change is not reflected.
 */
private val densityDpi: Int = metrics.densityDpi

fun fileUriProvider(file: File): Uri =
	if (Build.VERSION.SDK_INT >= 24) FileProvider.getUriForFile(
		DesignerApp.context,
		"com.caltabex.designerapp.provider",
		file
	) else Uri.fromFile(file)

fun copyToClipboard(textToCopy: String, visualFeedBack: Boolean) {
	try {
		val data = ClipData.newPlainText("clip", textToCopy)
		clipboard.setPrimaryClip(data)
		if (visualFeedBack) {
			Toast.makeText(
				DesignerApp.context,
				"$textToCopy ${Localization.getLocalization("copiedToClipboard")}",
				Toast.LENGTH_SHORT
			).show()
		}
		Timber.d("Clipboard >> Added to clipboard: %s", textToCopy)
	} catch (e: Exception) {
		// Wrapped in Error, so callers catching only Exception will not catch this.
		throw Error(e)
	}
}

fun closeAppProcess() {
	// Exit status -1, unlike closeApp's 0.
	exitProcess(-1)
}

fun closeApp() {
	exitProcess(0)
}

fun restartApp() {
	val intent = Intent(DesignerApp.context, MainActivity::class.java)
	// NEW_TASK is needed because DesignerApp.context may not be an Activity.
	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
	DesignerApp.context.startActivity(intent)
	if (DesignerApp.context is Activity) {
		(DesignerApp.context as Activity).finish()
	}
	Runtime.getRuntime().exit(0)
}

/**
 * Each step moves up by 1024 until the input is below the next bound: 1536 is not below 1024, then
 * is below 1048576, giving 1536/1024 = "1.5 KiB". Negative input stops at the first check, with
 * "B".
 */
fun bytesToHuman(totalBytes: Long): String {
	val suffixes = arrayOf("B", "KiB", "MiB", "GiB", "TiB", "PiB", "EiB")
	var prevSuffix = 1L
	var currSuffix = 1024L
	suffixes.forEach {
		if (totalBytes < currSuffix) {
			return String.format(
				"%s %s",
				DecimalFormat("#.##").format(totalBytes.toDouble() / prevSuffix),
				it
			)
		}
		prevSuffix = currSuffix
		currSuffix *= 1024L
	}
	return "-1 B"
}

/**
 * Strips backslashes and breaks lines after commas and braces, so {"a":1} becomes "{", "\"a\":1"
 * and "}" on three lines.
 */
fun logReadableOutput(line: String): String =
	line.replace("\\", "")
		.replace(",", "," + System.lineSeparator())
		.replace("{", "{" + System.lineSeparator())
		.replace("}", System.lineSeparator() + "}")

/**
 * Both formats use the default time zone, so only the layout changes. Any parse failure returns
 * the input unchanged.
 */
fun timeStampToHuman(timeStamp: String): String? {
	return try {
		val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
		val netDate = sdf.parse(timeStamp)
		netDate?.let { SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(it) }
	} catch (e: Exception) {
		timeStamp
	}
}

/**
 * Renamed on the JVM so it does not clash with the generated getter of metrics.
 */
@JvmName("metricsOf") fun getMetrics() = metrics

fun getConfig() = config

/**
 * Compares the full display size with the usable metrics; 1080x2340 real against 1080x2210 usable
 * gives true. Any throwable stores false.
 */
fun hasImmersive(context: Context): Boolean {
	try {
		if (!cached) {
			// Immersive mode needs API 19 or newer.
			if (Build.VERSION.SDK_INT < 19) {
				hasImmersive = false
				cached = true
				return false
			}

			//Get metrics.
			val display = context.display
			val realMetrics = DisplayMetrics()
			// If display is null, realMetrics stays zero, so the result is false.
			display?.getRealMetrics(realMetrics)
			val realHeight = realMetrics.heightPixels
			val realWidth = realMetrics.widthPixels

			// Get usable display size
			val displayHeight = metrics.heightPixels
			val displayWidth = metrics.widthPixels

			// If the real size exceeds the usable size, system buttons take up space.
			hasImmersive = (realWidth > displayWidth || realHeight > displayHeight)
			cached = true
		}
	} catch (e: Throwable) {
		hasImmersive = false
		cached = true
	}

	Timber.d("Buttons >> Has softkeys: >> $hasImmersive")
	return hasImmersive
}

fun isLandscape(): Boolean {
	// Equal width and height count as portrait.
	return Global.width > Global.height
}

fun isSmallDevice(): Boolean {
	// A dp diagonal divided by 160 dp per inch: 360 and 640 give a sum of 539200, a root of about
	// 734 and 4.59 inches, so small.
	val areaWithDp = getDp(Global.width) * getDp(Global.width) + getDp(Global.height) * getDp(Global.height)
	val inch: Float = sqrt(areaWithDp) / 160f

	return inch < 5f
}

fun isMediumDevice(): Boolean {
	// Width alone, inclusive, so the result can change with orientation.
	return getDp(Global.width) <= 720f
}

fun isTablet(): Boolean {
	val areaWithDp = getDp(Global.width) * getDp(Global.width) +
			getDp(Global.height) * getDp(Global.height)
	val inch: Float = sqrt(areaWithDp) / 160f

	// 800 and 1280 give about 9.4 inches; from 5 up to 7 inches a device is neither small nor
	// tablet.
	return inch > 7f
}

// Property forms of the functions above and below, as most callers read them.
@get:JvmName("isLandscapeValue") val isLandscape get() = isLandscape()
/**
 * Each getter recomputes on every read; JvmName avoids signature clashes with the matching
 * functions.
 */
@get:JvmName("isSmallDeviceValue") val isSmallDevice get() = isSmallDevice()
@get:JvmName("isMediumDeviceValue") val isMediumDevice get() = isMediumDevice()
@get:JvmName("dimensionsValue") val dimensions get() = getDimensions()
@get:JvmName("spaceInfoValue") val spaceInfo get() = getSpaceInfo()

fun getDimensions(): Pair<Int, Int> {
	// Width first.
	return Pair(Global.width, Global.height)
}

fun getDisplayDensity(): String {
	val density = metrics.density.toDouble()
	// The first threshold met wins: 2.75 gives "xhdpi".
	return when {
		density >= 4.0 -> "xxxhdpi"
		density >= 3.0 -> "xxhdpi"
		density >= 2.0 -> "xhdpi"
		density >= 1.5 -> "hdpi"
		density >= 1.0 -> "mdpi"
		else -> "ldpi"
	}
}

fun getDensityDpi() = densityDpi

fun isLargeDisplaySize(): Boolean =
	Build.VERSION.SDK_INT >= 24 && (densityDpi.toFloat() / DisplayMetrics.DENSITY_DEVICE_STABLE > 1F)

/**
 * First is the bytes on the data partition available to apps, second is the available RAM in
 * bytes.
 */
fun getSpaceInfo(): Pair<Long, Long> {
	val path = Environment.getDataDirectory()
	val stat = StatFs(path.absolutePath)
	val blockSize = stat.blockSizeLong
	val availableBlocks = stat.availableBlocksLong
	val freeSize = availableBlocks * blockSize

	val mi = ActivityManager.MemoryInfo()
	val activityManager = DesignerApp.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
	activityManager.getMemoryInfo(mi)
	val freeMem: Long = mi.availMem

	return Pair(freeSize, freeMem)
}

val HEX_CHARS = "0123456789ABCDEF".toCharArray()

fun printHexBinary(data: ByteArray): String {
	val builder = StringBuilder(data.size * 2)
	data.forEach {
		// The Int is sign-extended, but the mask keeps one nibble: byte -1 gives 15 twice, so
		// "FF".
		builder.append(HEX_CHARS[it.toInt() shr 4 and 0x0F])
		builder.append(HEX_CHARS[it.toInt() and 0x0F])
	}
	return builder.toString()
}

fun String.sha1() = hashString("SHA-1", this)

fun String.md5() = hashString("MD5", this)

/**
 * Hex digits are uppercase and then lowercased; the digest is 32 chars for MD5 and 40 for SHA-1.
 */
private fun hashString(type: String, input: String) =
	printHexBinary(
		MessageDigest.getInstance(type)
			.digest(input.toByteArray())
	).lowercase()

fun String.toFloatOrNullFromFraction(): Float? {
	return if (contains("/")) {
		// "3/4" gives 0.75 and "1/2/3" uses only the first two parts, giving 0.5. "1/" gives null,
		// and "1/0" gives Infinity because float division does not throw.
		val array = split("/")
		val from = array[0].toFloatOrNull()
		val to = array[1].toFloatOrNull()
		if (from != null && to != null) {
			from / to
		} else {
			null
		}
	} else {
		toFloatOrNull()
	}
}

/**
 * Returns the same type whatever the path.
 */
fun getMimeType(path: String) = "image/jpeg"
