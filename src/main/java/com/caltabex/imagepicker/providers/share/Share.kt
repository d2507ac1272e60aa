/*
 * Collects images passed to the app by an Android share intent and exposes them as a single bucket
 * of an image provider. The constructor reads the launching activity's intent once. It records
 * each shared content URI with a target file path in the downloads folder, without copying
 * anything. getImage later copies the shared content into that file on first request, and falls
 * back to decoding through Glide and writing a PNG. getBucket and the bucket's listing methods
 * only hand back the in-memory map.
 */
package com.caltabex.imagepicker.providers.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcelable

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.caltabex.imagepicker.ImagePickerUtil
import com.caltabex.imagepicker.R
import com.caltabex.imagepicker.providers.Bucket
import com.caltabex.imagepicker.providers.Image
import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.uiblocks.utils.sha1

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutionException

/**
 * The context must be an Activity, because init casts it with as; any other Context throws
 * ClassCastException.
 */
class Share(private val context: Context, providerName: String, override var selected: Int) :
    ImagesProvider {
    override var onNetworkFailure: (onSuccess: () -> Unit) -> Unit = {}
    override val id = "share"
    override val label = providerName
    override val icon = if (UIConstants.darkMode) R.drawable.share_dark else R.drawable.share_light
    override val svgIcon = ""
    private val singleBucket = ShareBucket(providerName)

    val images: Collection<ShareImage>
        get() = singleBucket.images.values

    /**
     * Entries are added only for ACTION_SEND or ACTION_SEND_MULTIPLE with an image MIME type; any
     * other intent leaves the bucket empty.
     */
    init {
        (context as Activity).intent?.let { intent ->
            if (intent.action == Intent.ACTION_SEND) {
                if (intent.type?.startsWith("image/") == true) {
                    @Suppress("DEPRECATION")
                    val uri = intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
                    if (uri != null) {
                        fillSharedImages(listOf(uri.toString()))
                    }
                }
            } else if (intent.action == Intent.ACTION_SEND_MULTIPLE) {
                if (intent.type?.startsWith("image/") == true) {
                    @Suppress("DEPRECATION")
                    val imageUris = intent.getParcelableArrayListExtra<Parcelable>(Intent.EXTRA_STREAM)
                    imageUris?.let { list ->
                        fillSharedImages(list.map { it.toString() })
                    }
                }
            }
        }
    }

    /**
     * Keys come from a SHA-1 of "share+" plus the content URI, so the same URI shared twice yields
     * one key and the later entry replaces the earlier. Files are always named "share-<hash>.png"
     * whatever the source format.
     */
    private fun fillSharedImages(list: List<String>) {
        list.forEach { uri ->
            val sha1 = (id + "+" + uri).sha1()
            val filename = "$id-$sha1.png"
            val fileUri =
                Uri.withAppendedPath(Uri.fromFile(File(ImagePickerUtil.getDownloadsFolder(context))), filename)
            val image = ShareImage("$id:$sha1", uri, fileUri.toString())
            singleBucket.images[image.id] = image
        }
    }

    override fun getBucket(bucketId: String?, progress: (Float) -> Unit, onSuccess: (Bucket) -> Unit, onError: (String) -> Unit) {
        // Returns the single bucket whatever bucketId is passed; progress and onError are never
        // called.
        CoroutinesHelper.ui { onSuccess(singleBucket) }
    }

    @Throws(IOException::class, InterruptedException::class, ExecutionException::class)
    override fun getImage(id: String): Image? {
        val image = singleBucket.images[id]
        image?.let {
            ImagePickerUtil.prepareDownloads(context)
            // If the stored file URI has no path, the let block exits early and the image is
            // returned without any copy.
            val file = File(Uri.parse(it.uri).path ?: return@let)
            if (!file.exists()) {
                var done = false
                try {
                    val inputStream = context.contentResolver.openInputStream(Uri.parse(it.contentUri))
                    if (inputStream != null) {
                        file.outputStream().use { out ->
                            inputStream.copyTo(out)
                        }
                    }
                    // A null stream also counts as done here, so the fallback below runs only
                    // after an exception.
                    done = true
                } catch (e: Exception) { }
                // Copying the shared stream failed, so decode it through Glide and store it as PNG
                if (!done) {
                    val bitmap = Glide.with(context)
                        .asBitmap()
                        .load(it.contentUri)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .submit()
                        .get()
                    val baos = ByteArrayOutputStream()
                    // The quality value has no effect for PNG, which is lossless.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
                    baos.close()
                    file.writeBytes(baos.toByteArray())
                }
            }
            // If neither path produced the file, the caller gets null instead of an image that
            // points to a missing file.
            if (!file.exists()) return null
        }
        return image
    }

    override fun logOut() {}

    class ShareBucket(override val name: String) : Bucket {
        override val parent: Bucket? = null
        override val id = "shareBucket"
        override fun getBuckets(callback: (List<Bucket>) -> Unit) { callback(emptyList()) }
        val images = mutableMapOf<String, ShareImage>()
        /**
         * mutableMapOf keeps insertion order, so this is the most recently added image's content
         * URI, or an empty string when nothing was shared.
         */
        override val thumbnailUrl: String get() = images.values.lastOrNull()?.thumbnailUri ?: ""
        override val count get() = images.size
        override fun refresh(callback: () -> Unit) {
            callback()
        }

        override fun getImages(callback: (List<Image>) -> Unit) {
            callback(images.values.toList())
        }
    }

    class ShareImage(
        override val id: String,
        val contentUri: String,
        override val uri: String
    ) : Image {
        /**
         * Size, display name and timestamp are fixed placeholders; no metadata is read from the
         * shared content.
         */
        override val size: Long = 0L
        override val thumbnailUri = contentUri
        override val provider = "share"
        override val displayName = ""
        override val timestamp: String get() = ""
    }
}
