/*
 * Handles the picker's done event on an IO coroutine. Each picked image whose thumbnail gets
 * cached is recorded in Domain.Image.map with its order, size, name and thumbnail. On API 29 and
 * up, the image also gets a saliency box from ML Kit object and face detection run on the
 * thumbnail bytes. Detector callbacks finish asynchronously, so the counters total and skipped
 * track unsettled images. The coroutine polls until none remain, then creates the images and calls
 * whenDone.
 */
package com.caltabex.designerapp.ui.sections.articleselection.imagepicker

import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Build

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.google.mlkit.vision.objects.ObjectDetection
import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.imagepicker.ImagePickerView
import com.caltabex.imagepicker.providers.Image
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.uiblocks.utils.ImagesCache

import java.io.IOException

import kotlinx.coroutines.delay

internal class ImagePickerDoneHandler(
    private val view: ImagePickerView,
    private val picker: ImagePicker
) : (List<Image>) -> Unit {

    override fun invoke(images: List<Image>) {
        // The busy token is taken before the coroutine starts and is handed back in the finally
        // block at the end.
        val busy = view.navigation.busy
        CoroutinesHelper.io {
            val options = ObjectDetectorOptions.Builder()
                .setDetectorMode(ObjectDetectorOptions.SINGLE_IMAGE_MODE)
                .enableMultipleObjects()
                .build()
            val objectDetector = ObjectDetection .getClient(options)
            val highAccuracyOpts = FaceDetectorOptions.Builder()
                .setMinFaceSize(0.2f)
                .build()
            val detector = FaceDetection .getClient(highAccuracyOpts)
            // Images still waiting for a saliency result, minus the ones that were skipped
            var total = images.size
            // Counts images that will never get a result. The wait loop ends when total minus
            // skipped reaches zero, so each image must either lower total or raise skipped, once.
            var skipped = 0
            // Advances only for images whose thumbnail was cached, so indexes stay consecutive
            // from 1.
            var sortIndex = 1
            images.forEach { image ->
                if (ImagesCache.cacheThumbnail(view.context, image.thumbnailUri.orEmpty())) {
                    // Existing entries keyed by uri are reused, so a saliency stored earlier
                    // survives and can let the image skip detection.
                    val domainImage = Domain.Image.map.getOrPut(image.uri.orEmpty()) { Domain.Image(image.uri.orEmpty(), image.id.orEmpty()) }
                    domainImage.sortIndex = sortIndex
                    domainImage.size = image.size
                    domainImage.displayName = image.displayName.orEmpty()
                    domainImage.thumbnail = image.thumbnailUri
                    // Any saliency other than version 2, including none, is recomputed.
                    if (null == domainImage.saliency?.version || domainImage.saliency?.version != 2) {
                        // Below API 29 no detection runs, and the image counts as settled at once.
                        if (Build.VERSION.SDK_INT >= 29) {
                            // Bounds start inverted (max 0, min 100), so the first match replaces
                            // them. With no matches they stay inverted.
                            var maxX = 0f
                            var minX = 100f
                            var maxY = 0f
                            var minY = 100f
                            val matches = mutableListOf<ImagePicker.Match>()
                            try {
                                val input = ImagesCache.getBytes(image.thumbnailUri.orEmpty())
                                if (null != input) {
                                    val mediaImage: InputImage = InputImage.fromBitmap(
                                        BitmapFactory.decodeByteArray(input, 0, input.size), 0
                                    )
                                    // Number of detectors (objects, faces) that have answered for this image
                                    var responses = 0
                                    fun displayResults() {
                                        // Each detector callback calls this, but nothing is merged
                                        // until both the object and the face detector have
                                        // answered.
                                        if (responses < 2) return
                                        matches.forEach { match ->
                                            val top = match.rect.top * 1.0f / mediaImage.height
                                            val left = match.rect.left * 1.0f / mediaImage.width
                                            val right = left + match.rect.width() * 1.0f / mediaImage.width
                                            val bottom = top + match.rect.height() * 1.0f / mediaImage.height
                                            // The saliency box is the union of all matches, in
                                            // these fractions of thumbnail size.
                                            if (left < minX) minX = left
                                            if (top < minY) minY = top
                                            if (right > maxX) maxX = right
                                            if (bottom > maxY) maxY = bottom
                                        }
                                        // With no matches, or a box of zero width or height,
                                        // saliency becomes null. A lone match as in the example
                                        // above yields Saliency(0.25, 0.2, 0.5, 0.4, 2).
                                        domainImage.saliency =
                                            if ((maxX > minX && maxY > minY))
                                                Domain.Saliency(
                                                    minX,
                                                    minY,
                                                    maxX - minX,
                                                    maxY - minY,
                                                    2
                                                )
                                            else
                                                null
                                        total--
                                    }
                                    val results = objectDetector.process(mediaImage)
                                    // Objects are stored with the flag false, and faces below with
                                    // true.
                                    results.addOnSuccessListener { detectedObjects ->
                                        detectedObjects.forEach { detectedObject ->
                                            matches.add(
                                                ImagePicker.Match(
                                                    detectedObject.boundingBox,
                                                    false
                                                )
                                            )
                                        }
                                        ++responses
                                        displayResults()
                                    }.addOnFailureListener {
                                        // A failed detector still counts as a response, so the
                                        // other detector's result can complete the image.
                                        println(it)
                                        ++responses
                                        displayResults()
                                    }
                                    detector.process(mediaImage)
                                        .addOnSuccessListener { faces ->
                                            faces.forEach { face ->
                                                val bounds = face.boundingBox
                                                // Each face box grows by a quarter of its size on
                                                // every side. A face 40 pixels wide at left 100
                                                // becomes 60 wide, from 90 to 150, and may reach
                                                // past the thumbnail edges.
                                                val offsetX: Int = ((bounds.right - bounds.left) / 4)
                                                val offsetY: Int = ((bounds.bottom - bounds.top) / 4)
                                                matches.add(
                                                    ImagePicker.Match(
                                                        Rect(
                                                            bounds.left - offsetX,
                                                            bounds.top - offsetY,
                                                            bounds.right + offsetX,
                                                            bounds.bottom + offsetY
                                                        ), true
                                                    )
                                                )
                                            }
                                            ++responses
                                            displayResults()
                                        }.addOnFailureListener {
                                            println(it)
                                            ++responses
                                            displayResults()
                                        }
                                } else ++skipped
                            } catch (exception: IOException) {
                                // An unreadable thumbnail is counted as skipped, so the wait loop
                                // does not wait on it.
                                ++skipped
                                exception.printStackTrace()
                            }
                        } else {
                            --total
                        }
                    } else {
                        --total
                    }
                    ++sortIndex
                } else ++skipped
            }
            (view.context as MainActivity).model.savePersistentData()
            // Polls every 60 ms until total minus skipped drops to zero, while detection results
            // arrive on their listeners.
            while (total - skipped > 0) {
                delay(60)
            }
            // Built from every picked image with a non-null uri, including those whose thumbnail
            // could not be cached.
            val createdImages = picker.createImages(images.mapNotNull { image -> image.uri })
            try {
                // The finally releases the busy token even if whenDone throws.
                picker.whenDone(createdImages)
            } finally {
                view.navigation.releaseBusy(busy)
            }
        }
    }
}
