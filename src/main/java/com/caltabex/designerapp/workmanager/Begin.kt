/*
 * A worker that only logs a debug line and succeeds, so a work chain has a first request to which
 * later steps can be appended.
 */
package com.caltabex.designerapp.workmanager

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import timber.log.Timber

class Begin (context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    @SuppressLint("RestrictedApi")
    override suspend fun doWork(): Result {

        Timber.d("workManager >> Begin")

        return Result.success()
    }
}
