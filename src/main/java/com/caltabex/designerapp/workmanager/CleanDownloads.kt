/*
 * A worker that calls ImagePickerUtil.prepareDownloads and then sets the uploadDone flag in the
 * app's private shared preferences, which are named after the package, before reporting success.
 */
package com.caltabex.designerapp.workmanager

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.caltabex.imagepicker.ImagePickerUtil

class CleanDownloads (val context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    @SuppressLint("RestrictedApi")
    override suspend fun doWork(): Result {

        ImagePickerUtil.prepareDownloads(context)

        val sharedPref = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        with (sharedPref.edit()) {
            putBoolean("uploadDone", true)
            // apply writes to disk asynchronously, so the worker can return success before the
            // flag is persisted.
            apply()
        }

        return Result.success()
    }
}
