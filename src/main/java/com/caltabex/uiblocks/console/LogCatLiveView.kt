/*
 * Streams device log output as LiveData: on the IO dispatcher within the view model's scope, it
 * clears the log buffer, then emits each line a running logcat prints.
 */
package com.caltabex.uiblocks.console

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlin.io.use
import kotlinx.coroutines.Dispatchers

class LogCatLiveView: ViewModel() {
	fun outputLogView(): LiveData<String> {
		return liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
			Runtime.getRuntime().exec("logcat -c")
			val reader = Runtime.getRuntime().exec("logcat").inputStream.bufferedReader()

			reader.use {
				it.lineSequence().forEach { line ->
					emit(line)
				}
			}
		}
	}
}
