/*
 * Lists images and subfolders from a Dropbox account as image-picker buckets, downloads chosen
 * files into a local cache and handles the OAuth token. getBucket makes sure a token exists: it
 * starts the OAuth flow and polls until checkAuth runs, then hands off to getBucketImages.
 * getBucketImages pages through the folder listing, builds DropboxBucket and DropboxImage entries
 * in the shared companion maps, and then fetches thumbnails in batches. getImage later downloads
 * one image to the cache path chosen during listing. The token, the wait flag and both caches live
 * in the companion, so every instance shares them.
 */
package com.caltabex.imagepicker.providers.dropbox

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import com.dropbox.core.DbxRequestConfig
import com.dropbox.core.InvalidAccessTokenException
import com.dropbox.core.android.Auth
import com.dropbox.core.android.AuthActivity
import com.dropbox.core.http.HttpRequestor
import com.dropbox.core.http.StandardHttpRequestor
import com.dropbox.core.v2.DbxClientV2
import com.dropbox.core.v2.files.FileMetadata
import com.dropbox.core.v2.files.FolderMetadata
import com.dropbox.core.v2.files.GetTemporaryLinkErrorException
import com.dropbox.core.v2.files.Metadata
import com.dropbox.core.v2.files.ThumbnailArg
import com.dropbox.core.v2.files.ThumbnailFormat
import com.dropbox.core.v2.files.ThumbnailMode
import com.dropbox.core.v2.files.ThumbnailSize
import com.github.kittinunf.fuel.Fuel
import com.caltabex.imagepicker.ImagePickerUtil
import com.caltabex.imagepicker.providers.Bucket
import com.caltabex.imagepicker.providers.Image
import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.imagepicker.providers.Utils
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.uiblocks.utils.sha1
import java.io.File
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

class Dropbox(
    val context: Context,
    clientId: String,
    providerName: String,
    providerIcon: String,
    override var selected: Int
): ImagesProvider {

    /**
     * Constant id, also used as the prefix of every image key, as in "dropbox:/photos/a.jpg".
     */
    override val id: String
        get() = Dropbox.dropBoxId

    override val label: String = providerName

    override val icon: Int
        get() = com.caltabex.imagepicker.R.drawable.dropbox

    override val svgIcon: String = providerIcon

    /**
     * The host sets this handler to receive a retry action when a request fails while offline.
     * With the default empty handler, no callback runs in that case.
     */
    override var onNetworkFailure: ((() -> Unit) -> Unit) = {

    }

    /**
     * Resolves a token first, then lists the folder; a null bucketId means the account root.
     */
    override fun getBucket(bucketId: String?, progress: (Float) -> Unit, onSuccess: (Bucket) -> Unit, onError: (String) -> Unit) {
        val sharedPref = context.getSharedPreferences(
            context.packageName, Context.MODE_PRIVATE
        )

        // A stored token replaces the one in memory, so a token saved by an earlier session is
        // reused without signing in again.
        if (sharedPref.contains("dropBoxToken"))
            accessToken = sharedPref.getString("dropBoxToken", accessToken)


        // The poller is started before the OAuth screen opens so that it is already waiting when
        // the result arrives.
        if (accessToken == null) {
            Companion.waitingForToken = true
            CoroutinesHelper.background {
                // Wait until checkAuth() has delivered the OAuth result
                while (Companion.waitingForToken) {
                    delay(1000)
                }
                withContext(Dispatchers.Main) {
                    // If checkAuth found no token (for example, sign-in was cancelled), the error
                    // branch runs instead of retrying.
                    if (accessToken != null) {
                        getBucket(bucketId, progress, onSuccess, onError)
                    } else {
                        onError(Localization.getLocalization("dropbox_auth_error") ?: "Dropbox authentication not achieved")
                    }
                }
            }

            try {
                Auth.startOAuth2Authentication(context, Dropbox.APP_KEY)
            }
            catch (e: Exception){
                onError(Localization.getLocalization("dropbox_auth_error") ?: "Dropbox authentication error")
            }
        } else {
            Timber.d("DropBox >> Token available")
            getBucketImages(bucketId, progress, onSuccess, onError)
        }

    }

    /**
     * Callers must make sure accessToken is set; it is saved to preferences right away, so even a
     * token that later turns out invalid is stored until the catch below removes it.
     */
    private fun getBucketImages(bucketId: String?, progress: (Float) -> Unit, onSuccess: (Bucket) -> Unit, onError: (String) -> Unit) {
        val sharedPref = context.getSharedPreferences(
            context.packageName, Context.MODE_PRIVATE
        )
        with (sharedPref.edit()) {
            putString("dropBoxToken", accessToken)
            apply()
        }


        CoroutinesHelper.io {
            progress(0f)
            // The root is cached under the empty key, and an empty path asks Dropbox for the root
            // listing.
            val keyId = (bucketId ?: "")
            val bucket = buckets[keyId] ?: DropboxBucket(keyId, bucketId ?: "Dropbox", null)
            buckets[keyId] = bucket

            // A bucket already marked read is returned from cache with no network use; refresh()
            // or clearing the map forces a new listing.
            if (bucket.readed) {
                CoroutinesHelper.ui {
                    onSuccess(bucket)
                }
                return@io
            } else {
                bucket.buckets.clear()

                try {
                    if (!Utils.isNetworkConnected(context))
                        throw Error(Localization.getLocalization("no_network") ?: "No network")
                    val config = DbxRequestConfig.newBuilder("saal-digital/imagepicker").build()
                    val client = DbxClientV2(routed(config), accessToken)
                    // Listing is paged: each page's cursor fetches the next page until hasMore is
                    // false, and connectivity is checked again before each extra page.
                    var result = client.files().listFolder(bucketId ?: "")

                    val metadata = mutableListOf<Metadata>()
                    while (true) {
                        metadata.addAll(result.entries)
                        if (!result.hasMore) break
                        if (!Utils.isNetworkConnected(context))
                            throw Error(Localization.getLocalization("no_network") ?: "No network")
                        result = client.files().listFolderContinue(result.cursor)
                    }

                    metadata.forEachIndexed { index, data ->
                        if (data is FileMetadata) {
                            // HEIC/HEIF are accepted only from Android P upward. If the host set
                            // allowedExtensions, only extensions in both lists pass; null means
                            // the default list is used unchanged.
                            val extensions = mutableListOf("jpg", "jpeg", "png", "webp")
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                extensions.add("heic")
                                extensions.add("heif")
                            }
                            val userExtensions = ImagesProvider.allowedExtensions
                            // The extension is the text after the last dot of the lower-cased
                            // path. For example, "/trip/a.b.jpg" gives "jpg", while a name with no
                            // dot gives the whole name, which then has to equal an extension to
                            // pass.
                            if (extensions.intersect(userExtensions ?: extensions).contains(data.pathLower.split(".").last())) {
                                val image = DropboxImage(
                                    "$id:${data.pathLower}",
                                    data.pathLower,
                                    data.size,
                                    data.name
                                )
                                // The cache file name is a SHA-1 of the image key plus the content
                                // hash, plus the original extension. When the file's content
                                // changes, the name changes too, so a stale download is not
                                // reused.
                                val hash = "${image.id}+${data.contentHash}+201015".sha1() + ".${image.path.split(".").last()}"
                                // This path only names where getImage will place the download; the
                                // file does not exist yet at this point.
                                image.uriData = Uri.withAppendedPath(
                                    Uri.fromFile(File(ImagePickerUtil.getDownloadsFolder(context))),
                                    hash
                                ).toString()

                                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                // Any failure to format the client-modified date leaves the
                                // timestamp empty instead of failing the listing.
                                image.timestampData = runCatching { sdf.format(data.clientModified) }.getOrDefault("")
                                images[image.id] = image
                                bucket.images.add(image.id)
                            }
                        } else if (data is FolderMetadata) {
                            bucket.buckets.add(data.pathLower)
                            // Each listed subfolder gets a new, unread bucket. Re-listing a parent
                            // therefore replaces any cached child, and that child is read again
                            // when it is opened.
                            buckets[data.pathLower] = DropboxBucket(data.pathLower, data.name, bucket)
                        }
                        // The listing fills 0–75% of progress. With 3 entries, the steps are
                        // 18.75, 37.5 and 56.25.
                        progress(75f * (index + 1) / (metadata.size + 1))
                    }

                    // From here on the bucket is served from cache on later calls, even if the
                    // thumbnail step below throws.
                    bucket.readed = true

                    val imageList = bucket.images.mapNotNull {
                        images[it]
                    }

                    var batch = 0

                    // Thumbnails are requested 25 paths per call. Results are matched back by
                    // rebuilding the "dropbox:" key from each entry's path.
                    imageList.chunked(25).forEach { chunk ->

                        if (!Utils.isNetworkConnected(context))
                            throw Error(Localization.getLocalization("no_network") ?: "No network")
                        val entries = client.files()
                            .getThumbnailBatch(
                                chunk.map {
                                    ThumbnailArg(
                                        it.path,
                                        ThumbnailFormat.JPEG,
                                        ThumbnailSize.W128H128,
                                        ThumbnailMode.FITONE_BESTFIT
                                    )
                                }
                            ).entries
                        entries.forEachIndexed { index, entry ->
                            if (entry.isSuccess) {
                                val data = entry.successValue
                                val pathLower = "$id:${data.metadata.pathLower}"
                                // An image whose thumbnail comes back blank is dropped from this
                                // bucket but stays in the shared images map. Failed entries keep
                                // an empty thumbnail and stay in the bucket.
                                if (!data.thumbnail.isNullOrBlank()) {
                                    images[pathLower]?.thumbnailUriData = "data:image/jpeg;base64,${data.thumbnail}"
                                } else {
                                    bucket.images.remove(pathLower)
                                }
                            }
                            // This uses integer arithmetic before adding 75. For example, with 3
                            // images the first entry gives 1*25/4 = 6, so progress reaches 81.
                            progress((index + batch + 1) * 25 / (bucket.images.size + 1) + 75f)
                        }
                        batch += chunk.size
                        progress(batch * 25 / (bucket.images.size + 1) + 75f)
                    }
                    progress(100f)

                    CoroutinesHelper.ui {
                        onSuccess(bucket)
                    }
                } catch (e: Throwable) {
                    // A rejected token is erased from preferences and memory, and getBucket then
                    // starts the sign-in flow again with the same callbacks.
                    if (e is InvalidAccessTokenException) {
                        val sharedPref = context.getSharedPreferences(
                            context.packageName, Context.MODE_PRIVATE
                        )
                        with(sharedPref.edit()) {
                            remove("dropBoxToken")
                            apply()
                        }
                        accessToken = null
                        AuthActivity.result = null
                        getBucket(bucketId, progress, onSuccess, onError)
                    } else if (Utils.isNetworkConnected(context)) {
                        CoroutinesHelper.ui {
                            onError(e.message ?: e.toString())
                        }
                    } else {
                        onNetworkFailure {
                            buckets.clear()
                            getBucket(bucketId, progress, onSuccess, onError)
                        }
                    }
                }
            }
        }
    }

    /**
     * This runs synchronously on the caller's thread and does network I/O. It returns null for an
     * unknown id or when the downloaded file is missing or the wrong size.
     */
    override fun getImage(id: String): Image? {
        return images[id]?.let { image ->
            try {
                val config = DbxRequestConfig.newBuilder("saal-digital/imagepicker").build()
                val client = DbxClientV2(routed(config), accessToken)
                if (!Utils.isNetworkConnected(context))
                    throw Error(Localization.getLocalization("no_network") ?: "No network")
                // A temporary link is requested even when the file is already cached, so link
                // errors surface on every call.
                val link = client.files().getTemporaryLink(image.path)
                ImagePickerUtil.prepareDownloads(context)
                Uri.parse(image.uriData).path?.let { path ->
                    val file = File(path)
                    if (!file.exists()) {
                        if (!Utils.isNetworkConnected(context))
                            throw Error(Localization.getLocalization("no_network") ?: "No network")
                        Fuel.download(link.link)
                            .fileDestination { response, request ->
                                Timber.d("DropBox >> response: %s", response)
                                Timber.d("DropBox >> request: %s", request)
                                file
                            }.response()
                    }
                    // A size that differs from the listed size counts as a broken download. The
                    // file is deleted so the next call fetches it again.
                    if (file.exists() && file.length() != image.size) file.delete()
                    if (!file.exists()) return null
                }
            } catch (e: Exception) {
                // Only temporary-link errors are turned into localized errors. Any other exception
                // is rethrown as Error.
                if (e is GetTemporaryLinkErrorException && e.message != null) {
                    val exceptionMessage = e.message!!
                    if (exceptionMessage.contains("email_not_verified")) {
                        throw Error(Localization.getLocalization("dropbox_email_validation_error") ?: "Dropbox e-mail is not validated yet. Please verify in your Dropbox settings")
                    }
                    else if (exceptionMessage.contains("unsupported_file")){
                        throw Error(Localization.getLocalization("dropbox_unsupported_file") ?: "Dropbox contains a unsupported file.")
                    }
                    else if (exceptionMessage.contains("other")){
                        throw Error(Localization.getLocalization("dropbox_unknown_error")  ?: "An unknown error with status 'other' has occurred in Dropbox.")
                    }
                    throw Error(exceptionMessage)
                }
                throw Error(e.message ?: e.toString())
            }
            image
        }
    }

    /**
     * If there is no network, this throws before anything is cleared. Revocation runs in the
     * background with the old token, while local state is wiped at once. The context must be an
     * Activity, because it is recreated at the end.
     */
    override fun logOut() {
        val config = DbxRequestConfig.newBuilder("saal-digital/imagepicker").build()
        val client = DbxClientV2(routed(config), accessToken)
        if (!Utils.isNetworkConnected(context))
            throw Error(Localization.getLocalization("no_network") ?: "No network")
        CoroutinesHelper.io {
            client.auth().tokenRevoke()
        }
        accessToken = null
        val sharedPref = context.getSharedPreferences(
            context.packageName, Context.MODE_PRIVATE
        )
        with (sharedPref.edit()) {
            remove("dropBoxToken")
            apply()
        }
        AuthActivity.result = null
        buckets.clear()
        checkAuth()
        (context as Activity).recreate()
    }

    /**
     * Holds child folder paths and image keys, not objects. Both are resolved through the
     * companion maps, and ids missing from them are skipped.
     */
    class DropboxBucket(
        override val id: String,
        override val name: String,
        override val parent: Bucket?
    ): Bucket {
        override val thumbnailUrl: String
            get() {
                return ""
            }

        /**
         * Counts the image keys currently in this bucket, including images whose thumbnail has not
         * loaded yet.
         */
        override val count: Int
            get() = images.size

        val images = mutableListOf<String>()
        val buckets = mutableListOf<String>()
        /**
         * Set only after a complete listing. While false, the next getBucket for this id lists the
         * folder from Dropbox again.
         */
        var readed = false

        override fun getBuckets(callback: (List<Bucket>) -> Unit) {
            callback(buckets.mapNotNull {
                Dropbox.buckets[it]
            })
        }

        override fun getImages(callback: (List<Image>) -> Unit) {
            callback(images.mapNotNull {
                Dropbox.images[it]
            })
        }

        /**
         * Only resets this bucket's state and calls back at once; the actual reload happens on the
         * next getBucket.
         */
        override fun refresh(callback: () -> Unit) {
            images.clear()
            buckets.clear()
            readed = false
            callback()
        }

    }

    /**
     * path is the lower-cased Dropbox path used for API calls, while id is that path with the
     * "dropbox:" prefix.
     */
    class DropboxImage(
        override val id: String,
        val path: String,
        override val size: Long,
        override val displayName: String
    ): Image {

        override val provider: String
            get() = "dropbox"

        var timestampData: String = ""
        override val timestamp: String
            get() = timestampData

        override val thumbnailUri: String
            get() = thumbnailUriData

        override val uri: String
            get() = uriData

        /**
         * Holds a base64 JPEG data URI once the thumbnail batch succeeds; until then it is empty.
         */
        var thumbnailUriData: String = ""

        /**
         * Holds the file URI of the cache location, set during listing.
         */
        var uriData: String = ""
    }

    companion object {
        /**
         * Shared by every Dropbox instance. getBucket and getImage read it, while checkAuth,
         * logOut and invalid-token handling change it.
         */
        var accessToken: String? = null
        var waitingForToken = false
        /**
         * Must run after the OAuth screen returns, because it both takes the token and releases
         * the poller started in getBucket.
         */
        fun checkAuth() {
            accessToken = Auth.getOAuth2Token()
            waitingForToken = false
        }


        private const val APP_KEY = "YOUR_DROPBOX_APP_KEY"

        /** The Dropbox API hosts, or in their place the service at the cloudBaseUrl setting when it is given (a replacement server). */
        fun routed(config: DbxRequestConfig): DbxRequestConfig = System.getProperty("cloudBaseUrl")?.let { base ->
            config.copy().withHttpRequestor(object : StandardHttpRequestor(StandardHttpRequestor.Config.DEFAULT_INSTANCE) {
                override fun startPost(url: String, headers: Iterable<HttpRequestor.Header>) = super.startPost(url.replace(Regex("^https://[^/]+"), base), headers)
            }).build()
        } ?: config

        /**
         * A cache keyed by folder path, with "" for the root. logOut and the offline retry clear
         * it.
         */
        val buckets = mutableMapOf<String, DropboxBucket>()

        /**
         * A cache keyed by "dropbox:" plus the lower-cased path. It is never cleared, so entries
         * from earlier listings remain.
         */
        val images = mutableMapOf<String, DropboxImage>()

        const val dropBoxId = "dropbox"

    }

}
