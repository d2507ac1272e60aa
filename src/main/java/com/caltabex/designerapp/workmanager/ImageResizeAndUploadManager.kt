/*
 * Builds and queues one WorkManager chain that uploads order images. Each OrderImage whose Id is
 * found in Domain.Image.link is registered with the gallery API. For each returned entry that has
 * a presigned upload URL, resize, upload and upload-finished steps are appended, and a
 * CleanDownloads step closes the chain. Every request carries the upload tag, and a new chain is
 * built only once no work with that tag is still recorded. All of this runs on a background
 * coroutine, which also sets the uploadProgress preference from uploadTotal.
 */
package com.caltabex.designerapp.workmanager

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.await
import androidx.work.workDataOf
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.Gallery
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.CreateImageRequestItem
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.CreateImagesRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.PresignedUrlsMode
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.OrderImage
import com.caltabex.designerapp.network.Network
import com.caltabex.designerapp.utils.getMimeType
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.delay
import timber.log.Timber

object ImageResizeAndUploadManager {

    const val UPLOAD_TAG: String = "upload"

    fun enqueue (context: Context, images: Array<OrderImage>) {
        CoroutinesHelper.background {
            val wm = WorkManager.getInstance(context)
            // If any tagged work is still recorded, pruneWork clears finished records and the call
            // retries after a second. This repeats until nothing tagged remains, so queued or
            // running jobs keep it waiting.
            if (wm.getWorkInfosByTag(UPLOAD_TAG).get().size > 0) {
                wm.pruneWork().await()
                delay(1000)
                enqueue(context, images)

            } else {

                // Maps each image Id to its Domain image and requested target size, so that API
                // results can be matched back by Id.
                val prepare = mutableMapOf<String, Triple<Domain.Image, Int?, Int?>>()
                // Images with no Id, or with no matching Domain image, are dropped here and never
                // reach the API.
                val imagesForApi = images
                    .mapNotNull { image ->
                        image.Id
                            ?.let { Domain.Image.link[it] }
                            ?.let {
                                prepare[image.Id!!] = Triple(it, image.TargetWidth, image.TargetHeight)
                                CreateImageRequestItem(
                                    Id = image.Id!!,
                                    Name = it.nameForApi,
                                    Size = 0,
                                    Type = getMimeType(it.uri),
                                    Width = it.width,
                                    Height = it.height
                                )
                            }
                    }

                val entity = Gallery.apiGalleryImageCreatePOST(
                    CreateImagesRequest(
                        FileInfos = imagesForApi.toTypedArray(),
                        PresignedUrlsMode = PresignedUrlsMode.FORCE
                    )
                )

                // Counts only entries returned with an upload URL; for example, if three are sent
                // and two come back with URLs, the count is 2.
                val toUpload = entity.Data
                    ?.filter {
                        it.ObjectUploadPresignedUrl != null
                    }
                    ?.size ?: 0

                // Begin heads the chain, so the loop can append with then even when no image
                // qualifies.
                var workContinuation = wm.beginWith(
                    OneTimeWorkRequestBuilder<Begin>()
                        .addTag(UPLOAD_TAG)
                        .build()
                )
                entity.Data
                    ?.filter {
                        it.ObjectUploadPresignedUrl != null
                    }
                    ?.mapNotNull { data ->
                        prepare[data.Id]?.let {
                            val resized = OneTimeWorkRequestBuilder<ImageResize>()
                                .setInputData(workDataOf(
                                    "source" to it.first.uri,
                                    "width" to it.second,
                                    "height" to it.third
                                ))
                                .addTag(UPLOAD_TAG)
                                .build()
                            // With then, the previous worker's output (here the resized path) is
                            // merged into this request's input by WorkManager's default input
                            // merger.
                            val upload = OneTimeWorkRequestBuilder<ImageUpload>()
                                .setInputData(workDataOf(
                                    "source" to it.first.uri,
                                    "target" to data.ObjectUploadPresignedUrl
                                ))
                                .addTag(UPLOAD_TAG)
                                .build()
                            val uploadFinished = OneTimeWorkRequestBuilder<ImageUploadFinished>()
                                .setInputData(workDataOf(
                                    "id" to data.Id,
                                    "serviceUrl" to Network.buildAPIUrl("GALLERY", "/GalleryImage/UploadFinished")
                                ))
                                .addTag(UPLOAD_TAG)
                                .build()
                            // Steps run strictly one after another, image by image, and a failed
                            // step fails everything after it, including CleanDownloads.
                            workContinuation = workContinuation.then(resized).then(upload).then(uploadFinished)
                        }
                    }
                workContinuation
                    .then(
                        OneTimeWorkRequestBuilder<CleanDownloads>()
                            .addTag(UPLOAD_TAG)
                            .build()
                    )
                    .also {
                        val sharedPref = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                        // uploadTotal falls back to 1 if it was never stored; for example, a
                        // stored 5 with toUpload 2 writes 3.
                        val uploadTotal = sharedPref.getInt("uploadTotal", 1)
                        with (sharedPref.edit()) {
                            putInt("uploadProgress", uploadTotal-toUpload)
                            apply()
                        }
                        Timber.d("upload >> queue $uploadTotal - $toUpload<${images.size}>")
                    }
                    .enqueue()
            }
        }
    }
}
