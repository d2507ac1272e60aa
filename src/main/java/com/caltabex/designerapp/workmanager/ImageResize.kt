/*
 * A worker that loads the image at the input source with Glide, scales it to the given width and
 * height if both are set, and writes it as a JPEG into the app's private files directory under a
 * random name. It returns that file's full path as the resized output. A missing source or any
 * thrown error ends in failure. Glide's memory and disk caches are bypassed, so each run decodes
 * the source afresh.
 */
package com.caltabex.designerapp.workmanager

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.webkit.MimeTypeMap
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.util.UUID
import timber.log.Timber

class ImageResize (val context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    @SuppressLint("RestrictedApi")
    override suspend fun doWork() : Result {

	return try {

        	val source = inputData.getString("source")

	        // A missing width or height reads as 0, which turns off the override below; both must
	        // be positive for scaling to apply.
	        val width = inputData.getInt("width", 0)
        	val height = inputData.getInt("height", 0)

			if (source!=null) {

        		// A random UUID keeps names from colliding between runs; the extension is taken
        		// from the source URL and can be empty.
        		val resized = UUID.randomUUID().toString() + "." + MimeTypeMap.getFileExtensionFromUrl(source)
				val target = context.filesDir.toString() + "/" + resized

        		val startAt = System.currentTimeMillis()

				// submit().get() blocks until Glide has decoded the bitmap, so the steps below
				// always see a finished image.
				val bitmap = Glide.with(context).asBitmap().load(source)
                    .apply(if (width > 0 && height > 0) RequestOptions().override(width,height).skipMemoryCache(true).diskCacheStrategy(
                    DiskCacheStrategy.NONE
                ) else RequestOptions().skipMemoryCache(true).diskCacheStrategy(
                    DiskCacheStrategy.NONE
                ))
					.submit()
					.get()

				// openFileOutput takes only the bare name and resolves it inside filesDir, so the
				// file written here is the one at target.
				val stream = context.openFileOutput(resized, Context.MODE_PRIVATE)
        		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
        		stream.flush()
        		stream.close()

				val duration = System.currentTimeMillis()-startAt
				Timber.d("workManager >> ImageResize $source => $width x $height => $target in $duration ms")

                Result.success(workDataOf(
                    "resized" to target
                ))

			} else {

				Timber.d("workManager >> ImageResize $source => $width x $height => [ERROR] Can't resize ")

        		Result.failure()
			}

    	} catch (throwable: Throwable) {

        	Result.failure()
    	}
    }
}
