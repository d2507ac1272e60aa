/*
 * Wraps Timber logging under a per-instance tag and reads this app's log back through logcat. Each
 * Logger registers its tag in a companion list shared by all instances, and getLogCat runs a
 * one-shot logcat dump limited to those tags, optionally starting at a given time, collecting the
 * lines into a LogCapture. Its close() records the first two space-separated fields of the last
 * line as a time, so getNextCapture can ask only for later entries.
 */
package com.caltabex.uiblocks.console

import android.util.Log
import java.io.BufferedReader
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import timber.log.Timber

class Logger(private val logKey: String) {
	class LogCapture(val buffer: String, val keys: List<String>) {
		val log: MutableList<String> = mutableListOf()
		private var lastLogTime: String? = null

		fun close() {
			if (isEmpty())
				return

			val last = log[log.count() - 1]
			val lastComponents = last.split(" ".toRegex())
			lastLogTime = "${lastComponents[0]} ${lastComponents[1]}"
		}

		private fun isEmpty(): Boolean {
			return log.count() == 0
		}

		fun getNextCapture():LogCapture? {
			val nextCapture = getLogCat(buffer, lastLogTime, keys)

			// Returns null when logcat fails or yields no lines, so callers can stop polling on
			// null.
			if (nextCapture == null || nextCapture.isEmpty())
				return null

			return nextCapture
		}

		override fun toString():String {
			var oText = ""
			for (line in log)
				oText += line + lineEnding
			return oText
		}
	}

	init {
		// Duplicates are skipped, so several Loggers sharing a tag add it to the shared list once.
		if (!logKeys.contains(logKey))
			logKeys.add(logKey)
	}

	companion object {
		private val logKeys = mutableListOf<String>()
		private const val ANDROID_LOG_TIME_FORMAT = "MM-dd kk:mm:ss.SSS"
		private val logCatDate = SimpleDateFormat(ANDROID_LOG_TIME_FORMAT)
		var lineEnding = "\n"

		private fun getLogKeys(): List<String> {
			return logKeys.toList()
		}

		fun getLogCat(oLogBuffer:String): LogCapture? {
			return getLogCat(oLogBuffer, null, getLogKeys())
		}

		fun getLogCat(oLogBuffer:String, oLogTime: String?, oLogKeys: List<String>): LogCapture? {
			try {
				val logParam = mutableListOf<String>()
				logParam.add("logcat")
				logParam.add("-bmain")
				logParam.add("-vtime")
				logParam.add("-s")
				logParam.add("-d")
				if (oLogTime != null)
					logParam.add("-T$oLogTime")
				for (logKey in oLogKeys)
					logParam.add("$logKey:V")
				// The *:S filter silences every tag not listed, so only registered tags appear in
				// the dump.
				logParam.add("*:S")
				val process = ProcessBuilder().command(logParam).start()
				val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
				var line: String?
				val capture = LogCapture(oLogBuffer, oLogKeys)
				// With no start time, Long.MIN_VALUE lets the first line pass the comparison
				// below.
				var logTime = if (oLogTime == null) Long.MIN_VALUE else logCatDate.parse(oLogTime).time
				if (logTime > 0) {
					val calendar = Calendar.getInstance()
					calendar.timeInMillis = logTime
					calendar.set(Calendar.YEAR, 1970)
					logTime = calendar.time.time
				}

				// Skip entries that are not newer than the requested time
				while (bufferedReader.readLine().also { line = it } != null) {
					// Only lines up to the first newer one are parsed as times; after that, the
					// second loop copies the rest unchecked.
					val curLogTime = logCatDate.parse(line).time
					if (curLogTime > logTime) {
						capture.log.add(line!!)
						break
					}
				}
				while (bufferedReader.readLine().also { line = it } != null) {
					capture.log.add(line!!)
				}

				capture.close()

				return capture
			} catch (ignored: Exception) {
			}
			return null
		}
	}

	fun failure(exception: Exception) {
		// Like message, this logs under Timber's default tag rather than logKey.
		Timber.e(Log.getStackTraceString(exception))
	}

	fun failure(description: String, exception: java.lang.Exception) {
		Timber.tag(logKey).e(exception, description)
	}

	fun warning(description: String) {
		Timber.tag(logKey).w(description)
	}

	fun warning(description: String, exception: java.lang.Exception) {
		Timber.tag(logKey).w(exception, description)
	}

	fun message(message: String) {
		Timber.i(message)
	}

	fun examination(description: String) {
		Timber.tag(logKey).d(description)
	}

	fun examination(description: String, exception: java.lang.Exception) {
		Timber.tag(logKey).d(exception, description)
	}
}
