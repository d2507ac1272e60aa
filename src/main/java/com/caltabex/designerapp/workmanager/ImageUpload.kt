/*
 * Background worker that uploads one image file with an HTTP PUT through OkHttp, retrying up to
 * five times. It reads the source path, an optional resized copy and the target URL from its input
 * data. It returns success on the first successful response. An exception or an unsuccessful
 * response leads to a one-second pause and another try.
 */
package com.caltabex.designerapp.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.caltabex.designerapp.utils.getMimeType
import java.io.File
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber

class ImageUpload(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // Each pass is one attempt, and a return inside it ends doWork at once. Later passes run
        // only after an exception or an unsuccessful response.
        repeat(5) {
            try {
                val imagePath = inputData.getString("source")
                val resized = inputData.getString("resized")
                val targetUrl = inputData.getString("target")

                // With neither path there is no file to send, so the worker fails at once without
                // using the remaining attempts.
                if(imagePath == null && resized == null) {
                    return Result.failure()
                }

                val client = OkHttpClient()
                // upload the resized copy when there is one, else the original
                val image = File((resized ?: imagePath)!!)

                val request = Request.Builder()
                    .url(targetUrl!!)
                    .header("Content-Type", getMimeType(imagePath!!))
                    .header("Content-Length", image.length().toString())
                    .put(image.asRequestBody(getMimeType(imagePath).toMediaTypeOrNull()))
                    .build()

                val start = System.currentTimeMillis()

                val response = client.newCall(request).execute()

                Timber.d(
                    ("workmanager >> ImageUpload" +
                            " [target => $imagePath ] " +
                            " / [ resized => $resized ]" +
                            " with size = ${image.length()} bytes in ${System.currentTimeMillis() - start} ms")
                )

                // The resized copy is deleted once a successful response arrives, or after the
                // last try.
                if (response != null && response.isSuccessful) {
                    if (resized != null) runCatching { File(resized).delete() }
                    return Result.success()
                }
            } catch (ignore: Throwable) { }
            // This runs after every failed attempt, including the fifth, so five failures add five
            // seconds of waiting before the cleanup below.
            delay(1000)
        }

        inputData.getString("resized")?.let { runCatching { File(it).delete() } }
        return Result.failure()
    }


}
