/*
 * Lists the device's images from MediaStore, groups them by bucket id and serves them to the
 * picker through the ImagesProvider interface. The companion's getImagesFromStorage scans on an IO
 * coroutine, rebuilds the shared buckets map, adds each accepted image to the imagesById index,
 * then calls back on the UI thread. getBucket starts that scan when the map is empty, picks a
 * bucket, fills blank timestamps from EXIF and reports progress. getImage copies an image's
 * content into a file under the downloads folder before returning it, with a Glide re-encode as
 * fallback. All image state lives in companion objects, so every instance shares it.
 */
package com.caltabex.imagepicker.providers.localstorage

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.caltabex.imagepicker.ImagePickerUtil
import com.caltabex.imagepicker.ImagePickerView
import com.caltabex.imagepicker.R
import com.caltabex.imagepicker.providers.Bucket
import com.caltabex.imagepicker.providers.Image
import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.uiblocks.utils.sha1
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.ConcurrentModificationException
import java.util.Date
import java.util.Locale

/**
 * providerName becomes label and providerIcon becomes svgIcon; selected is kept as given, and
 * nothing in this class reads it.
 */
class LocalStorage(internal val context : Context, providerName : String, providerIcon : String, override var selected : Int) : ImagesProvider {

    override val id = localStorageId

    /**
     * Defaults to a lambda that ignores the retry action it is handed.
     */
    override var onNetworkFailure: (() -> Unit) -> Unit = {}

    companion object {

        const val localStorageId = "local"

        /**
         * Cleared and refilled by each scan and by LocalStorageBucket.refresh. Code here reads it
         * inside synchronized(buckets), because iterating values() of a synchronizedMap is not
         * locked by the map itself.
         */
        var buckets: MutableMap<String, Bucket> = Collections.synchronizedMap(mutableMapOf<String, Bucket>())

        /**
         * Without READ_EXTERNAL_STORAGE it requests the permission through context cast to
         * Activity, and callback is not invoked on that path. With the permission it queries every
         * image row and calls callback on the UI thread afterwards, even when query returns null.
         */
        fun getImagesFromStorage(context: Context, callback: () -> Unit) {

            CoroutinesHelper.io {

                if ((ContextCompat.checkSelfPermission(context,
                                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                    ActivityCompat.requestPermissions(context as Activity,
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                            ImagePickerView.REQUEST_IMAGES_PERSMISSIONS)
                } else {

                    val collection: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

                    val projection = arrayOf(
                            MediaStore.Images.Media._ID,
                            MediaStore.Images.Media.BUCKET_ID,
                            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                            MediaStore.Images.Media.DATE_TAKEN,
                            MediaStore.Images.Media.DATE_MODIFIED,
                            MediaStore.Images.Media.MIME_TYPE,
                            MediaStore.Images.Media.SIZE,
                            MediaStore.Images.Media.DISPLAY_NAME
                    )

                    // Null selection, arguments and sort order ask for all image rows in the
                    // provider's default order.
                    val query = context.contentResolver.query(collection, projection, null, null, null)

                    query?.let { cursor ->
                        val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                        val bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
                        val bucketNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                        val dateTakenColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN)
                        val modifiedTakenColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)
                        val mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)
                        val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
                        val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)

                        // Clear and refill happen under one lock, so synchronized readers see
                        // either the old map or the fully rebuilt one, never a partly filled map.
                        // imagesById is not cleared here, so ids from earlier scans still resolve
                        // in getImage.
                        synchronized(buckets) {

                            buckets.clear()

                            while (cursor.moveToNext()) {

                                val contentUriId: Long
                                val contentUri: String
                                val bucketId: String
                                val displayName: String
                                val timestamp: Long
                                val modified: Long
                                val mimeType: String
                                val size: Long
                                val fullName: String
                                val id: String

                                // Each group of columns is read in its own try, and any exception
                                // skips the whole row. A null string assigned to a non-null val
                                // throws, so a row with a null bucket name or MIME type is
                                // dropped.
                                try {
                                    contentUriId = cursor.getLong(idColumn)
                                    id = localStorageId + ":" + contentUriId

                                    contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                            contentUriId).toString()
                                } catch (ignored: Throwable) {
                                    continue
                                }

                                try {
                                    bucketId = cursor.getLong(bucketIdColumn).toString()
                                    displayName = cursor.getString(bucketNameColumn)
                                } catch (ignored: Throwable) {
                                    continue
                                }

                                try {
                                    timestamp = cursor.getLong(dateTakenColumn)
                                    modified = cursor.getLong(modifiedTakenColumn)
                                } catch (ignored: Throwable) {
                                    continue
                                }

                                try {
                                    mimeType = cursor.getString(mimeTypeColumn)
                                } catch (ignored: Throwable) {
                                    continue
                                }

                                try {
                                    size = cursor.getLong(sizeColumn)
                                    fullName = cursor.getString(nameColumn)
                                } catch (ignored: Throwable) {
                                    continue
                                }


                                try {
                                    // Reuses the bucket made for an earlier row with the same
                                    // bucket id, otherwise creates one. A new bucket is only
                                    // stored at the assignment below if the inner block did not
                                    // continue.
                                    val bucket = (buckets[bucketId] as LocalStorageBucket?) ?: LocalStorageBucket(context,
                                            bucketId,
                                            displayName)

                                    try {

                                        // Only these MIME types become images, and an empty MIME
                                        // string also passes. A bucket is still stored when its
                                        // rows fail this check, so it can have a count of zero.
                                        if (mimeType.lowercase() in listOf("image/jpeg",
                                                        "image/png",
                                                        "image/heic",
                                                        "",
                                                        null)) {

                                            // The cache file name is built by passing id, display
                                            // name and a fixed suffix through sha1().
                                            val fileName = "local-${(id + "+" + fullName + "+" + "201015").sha1()}.png"

                                            val uri = Uri.fromFile(File(ImagePickerUtil.getDownloadsFolder(context)))

                                            // date_modified is in seconds, datetaken in milliseconds
                                            val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").let {
                                                // A DATE_TAKEN of 0 counts as missing, so
                                                // DATE_MODIFIED is scaled to milliseconds instead.
                                                // The format uses the default locale and time zone.
                                                if (timestamp == 0L) {
                                                    it.format(Date(modified * 1000))
                                                } else {
                                                    it.format(Date(timestamp))
                                                }
                                            }

                                            val localUri = Uri.withAppendedPath(uri, fileName).toString()

                                            val image = LocalStorageImage(id,
                                                    contentUri,
                                                    time,
                                                    size,
                                                    fullName,
                                                    localUri,
                                                    context)
                                            // Global index by id across all buckets, read by
                                            // getImage.
                                            LocalStorageBucket.imagesById[id] = image

                                            bucket.images[id] = image

                                        }
                                    } catch (ignored: Throwable) {
                                        continue
                                    }

                                    // Buckets are keyed by the decimal string of BUCKET_ID.
                                    buckets[bucketId] = bucket

                                } catch (ignored: Throwable) {
                                }
                            }
                        }

                        cursor.close()
                    }

                    // Runs after the cursor is closed, or at once when query returned null.
                    CoroutinesHelper.ui {
                        callback()
                    }

                }
            }
        }
    }

    override val label = providerName

    /**
     * Chosen once when the instance is built, so a later change of UIConstants.darkMode does not
     * affect it.
     */
    override val icon = when (UIConstants.darkMode) {
        true -> R.drawable.local_dark
        else -> R.drawable.local_light
    }

    override val svgIcon = providerIcon

    /**
     * Snapshots the values under the lock and calls back synchronously on the caller's thread.
     * Before the first scan the list is empty.
     */
    fun getGalleryBuckets(callback: (List<Bucket>) -> Unit) {

        var items = listOf<Bucket>()

        synchronized(buckets) {
            items = buckets.values.toList()
        }

        callback.invoke(items)
    }

    /**
     * Works on an IO coroutine. onSuccess is only ever invoked on the UI thread, and this method
     * never invokes onError itself.
     */
    override fun getBucket(bucketId: String?, progress: (Float) -> Unit, onSuccess: (Bucket) -> Unit, onError: (String) -> Unit) {

        CoroutinesHelper.io {

            if (buckets.isNotEmpty()) {

                // Fall back to the camera bucket, then to the first one
                val bucket = synchronized(buckets) {
                    // Example: a bucketId of null or unknown falls to a bucket named "Camera" in
                    // any case, else to the first value in map order.
                    buckets[bucketId] ?: buckets.values.find { it.name.lowercase(Locale.ROOT) == "camera" } ?: buckets.values.first()
                }

                // getImages calls back synchronously with a snapshot list, so the EXIF loop below
                // stays on the IO coroutine.
                bucket.getImages { images ->

                    progress(0F)
                    images.forEachIndexed { index, i ->

                        val image = i as LocalStorageImage

                        // The flag is set before reading, so each image is tried at most once,
                        // even when reading fails.
                        if (image.timestamp.isBlank() && image.exifReaded.not()) {

                            image.exifReaded = true

                            image.timestampData = try {

                                val inputStream = context.contentResolver.openInputStream(Uri.parse(image.contentUri))

                                if (inputStream != null) {

                                    val exif = ExifInterface(inputStream)

                                    val exifTime = exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)

                                    val datetime = if (exifTime != null) {

                                        // EXIF stores dates as "yyyy:MM:dd HH:mm:ss"; they are
                                        // rewritten in the same dash style the scan uses. A string
                                        // that does not match throws ParseException, which the
                                        // catch turns into "".
                                        val dateTimeOriginalFormat = SimpleDateFormat("yyyy:MM:dd HH:mm:ss")

                                        val exifDate = dateTimeOriginalFormat.parse(exifTime)

                                        if (exifDate != null) {
                                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(exifDate)
                                        } else {
                                            null
                                        }

                                    } else {
                                        null
                                    }

                                    datetime ?: ""

                                } else {
                                    ""
                                }

                            } catch (ignored: Exception) {
                                ""
                            }

                        }

                        // Percent after each image: with 4 images it reports 25, 50, 75 and 100,
                        // then 100 again below.
                        progress((index + 1) * 100f / images.size)

                    }
                    progress(100F)

                    CoroutinesHelper.ui {
                        onSuccess.invoke(bucket)
                    }
                }
            } else {
                // Scans, then re-enters getBucket, which takes the non-empty branch once the scan
                // found buckets. If permission is missing the scan never calls back, so neither
                // onSuccess nor onError fires.
                getImagesFromStorage {
                    // A phone without photos answers with an empty bucket instead of scanning again and again.
                    if (buckets.isEmpty()) CoroutinesHelper.ui { onSuccess(LocalStorageBucket(context, "", label)) } else getBucket(bucketId, progress, onSuccess, onError)
                }
            }

        }
    }

    /**
     * Delegates to the companion scan with this instance's context.
     */
    private fun getImagesFromStorage(callback: () -> Unit) {
        getImagesFromStorage(context, callback)
    }

    override fun logOut() {
    }

    /**
     * A flat bucket: it has no parent and no sub-buckets. images is a LinkedHashMap keyed by id,
     * so it keeps insertion order.
     */
    internal class LocalStorageBucket(val context: Context, override val id: String, override val name: String) : Bucket {

        companion object {
            /**
             * Shared by all buckets; neither scans nor refresh clear it.
             */
            var imagesById = mutableMapOf<String, LocalStorageImage>()
        }

        override val parent: Bucket? = null

        var images = mutableMapOf<String, LocalStorageImage>()

        /**
         * Content URI of the last inserted image. A scan writing the map at the same time can
         * throw ConcurrentModificationException, which yields "".
         */
        override val thumbnailUrl: String
            get() = try {
                images.values.lastOrNull()?.thumbnailUri ?: ""
            } catch (ignore: ConcurrentModificationException) {
                ""
            }

        override val count: Int
            get() = images.size

        override fun getBuckets(callback: (List<Bucket>) -> Unit) {
            callback.invoke(listOf())
        }

        override fun getImages(callback: (List<Image>) -> Unit) {
            callback.invoke(images.values.toList())
        }

        /**
         * Clears every bucket, not just this one, then rescans. The scan creates new bucket
         * objects, so this object's images are not updated; callback runs on the UI thread.
         */
        override fun refresh(callback: () -> Unit) {
            synchronized(buckets) {
                buckets.clear()
            }
            getImagesFromStorage(context) {
                callback.invoke()
            }
        }
    }

    /**
     * Returns null for an unknown id. It makes sure the file behind stored.uri exists by first
     * copying raw bytes from the content URI. If that throws, it decodes through Glide and writes
     * a PNG. It blocks on Glide's submit().get(), so call it from a background thread.
     */
    override fun getImage(id: String): Image? {

        val image = LocalStorageBucket.imagesById[id]

        image?.let { stored ->

            ImagePickerUtil.prepareDownloads(context)

            // A URI without a path returns the image with no file work.
            Uri.parse(stored.uri)?.path?.let { path ->

                val file = File(path)

                if (file.exists().not()) {

                    val returnOriginal = try {
                        // The elvis return leaves getImage entirely with null when the resolver
                        // opens no stream.
                        val inputStream = context.contentResolver.openInputStream(Uri.parse(stored.contentUri)) ?: return null

                        inputStream.use { FileOutputStream(file).use { out ->
                            inputStream.copyTo(out)
                        } }

                        true
                    } catch (ignored: Exception) {
                        // Deletes a partly written copy so it is not mistaken for a finished file.
                        file.delete()
                        false
                    }

                    // PNG is lossless, so the quality value of 100 has no effect. Exceptions from
                    // this Glide path are not caught here and reach the caller.
                    if (returnOriginal.not()) {

                        val bitmap = Glide.with(context)
                                .asBitmap()
                                .load(stored.contentUri)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .submit().get()

                        val out = ByteArrayOutputStream()

                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)

                        out.close()

                        file.writeBytes(out.toByteArray())

                    }
                }

                // The image is only returned once its cache file is on disk.
                if (file.exists().not()) {
                    return null
                }

            }
        }

        return image
    }

    /**
     * timestampData is mutable so getBucket can store the EXIF time, and timestamp reads it back.
     */
    internal class LocalStorageImage(
            override val id: String,
            val contentUri: String,
            var timestampData: String,
            override val size: Long,
            override val displayName: String,
            override val uri: String,
            val context: Context
    ) : Image {

        /**
         * Set by getBucket once it has tried this image's EXIF data.
         */
        var exifReaded = false

        private var thumbnail: String = ""

        /**
         * Thumbnails load straight from the MediaStore content URI, not from the cached file.
         */
        override val thumbnailUri: String = contentUri

        override val timestamp: String
            get() = timestampData

        override val provider = localStorageId

    }
}
