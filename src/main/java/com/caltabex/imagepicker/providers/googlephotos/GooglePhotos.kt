/*
 * Supplies images from the signed-in user's Google Photos library to the image picker. It signs
 * the user in, pages through the library's media items over HTTP, turns each usable item into an
 * image record pointing at a local file path, and downloads that file only when getImage asks for
 * it. getBucket checks for a usable account first; without one, waitForCredentials launches the
 * sign-in activity and polls companion flags that authorized updates when the activity result
 * comes back, then calls getBucket again. Buckets, images and the account live in the companion
 * object, so every instance shares them until logOut clears them. waitForCredentials keeps polling
 * until waitingForSignInAccount is cleared, which in this code happens only through authorized.
 */
package com.caltabex.imagepicker.providers.googlephotos

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.awaitResponseResult
import com.github.kittinunf.fuel.core.deserializers.StringDeserializer
import com.github.kittinunf.result.Result
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.caltabex.imagepicker.ImagePickerUtil
import com.caltabex.imagepicker.R
import com.caltabex.imagepicker.providers.Bucket
import com.caltabex.imagepicker.providers.Image
import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.imagepicker.providers.Utils
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.uiblocks.utils.sha1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.text.SimpleDateFormat
import java.util.Arrays

/**
 * context is cast to Activity whenever an activity must be started, so it has to be one. clientId
 * is used to request the ID token at sign-in.
 */
class GooglePhotos(val context: Context, private val clientId: String, providerName: String, providerIcon: String, selected: Int) : ImagesProvider {

    override var selected: Int
    override var onNetworkFailure: (callback: () -> Unit) -> Unit = {}

    override val id: String
    override val label: String
    override val icon: Int
    override val svgIcon: String

    companion object {
        const val googlePhotosId = "googlePhotos"

        /**
         * Request code for both the sign-in intent and the consent intent from a recoverable auth
         * error; the host forwards that result to authorized.
         */
        const val RC_AUTHORIZE_GOOGLE_PHOTOS = 13737
        // the cloudBaseUrl setting, when given, puts a replacement server in place of the Photos Library API
        val API_BASE get() = (System.getProperty("cloudBaseUrl") ?: "https://content-photoslibrary.googleapis.com") + "/v1"
        /**
         * Read-only Photos scope, requested both at sign-in and when the OAuth2 credential fetches
         * its token.
         */
        const val SCOPE_PHOTOS_READ = "https://www.googleapis.com/auth/photoslibrary.readonly"

        /**
         * Shared by all instances: set by signIn, filled from the last signed-in account by
         * getBucket, and cleared by logOut.
         */
        var signInAccount: GoogleSignInAccount? = null

        /**
         * True while a sign-in is pending; waitForCredentials polls it once a second.
         */
        var waitingForSignInAccount = false

        /**
         * Set when sign-in was canceled or failed, and reset at the start of every wait.
         */
        var authorizationNotAchieved = false

        /**
         * RESULT_OK resolves the account from the intent asynchronously; any other code is logged
         * and handled as a cancel.
         */
        fun authorized(resultCode: Int, data: Intent?) {
            if (resultCode == Activity.RESULT_OK) {
                signIn(data)
            } else {
                Timber.d("Google Photos authorization not achieved: $resultCode $data ${data?.let { bundleToString(it.extras) }}")
                canceledSignIn()
            }
        }

        /**
         * Renders a Bundle for logging, printing array contents element by element and recursing
         * into nested bundles. Keys appear in keySet order; a bundle {a=1, b=[1,2]} gives
         * "Bundle[a=1, b=[1, 2]]", and a null bundle gives "Bundle[null]".
         */
        fun bundleToString(bundle: Bundle?): String {
            val out = StringBuilder("Bundle[")

            if (bundle == null) {
                out.append("null")
            } else {
                // Suppresses the separator before the first key only.
                var first = true
                for (key in bundle.keySet()) {
                    if (!first) {
                        out.append(", ")
                    }

                    out.append(key).append('=')

                    val value = bundle.get(key)

                    when (value) {
                        is IntArray -> out.append(Arrays.toString(value))
                        is ByteArray -> out.append(Arrays.toString(value))
                        is BooleanArray -> out.append(Arrays.toString(value))
                        is ShortArray -> out.append(Arrays.toString(value))
                        is LongArray -> out.append(Arrays.toString(value))
                        is FloatArray -> out.append(Arrays.toString(value))
                        is DoubleArray -> out.append(Arrays.toString(value))
                        is Array<*> -> out.append(Arrays.toString(value))
                        is Bundle -> out.append(bundleToString(value))
                        else -> out.append(value)
                    }

                    first = false
                }
            }

            out.append("]")
            return out.toString()
        }

        /**
         * The listeners fire when the task completes, so the flags change after this call has
         * returned.
         */
        private fun signIn(data: Intent?) {
            // waitingForSignInAccount is cleared when the account task succeeds or fails.
            GoogleSignIn.getSignedInAccountFromIntent(data).addOnSuccessListener { acc ->
                signInAccount = acc
                waitingForSignInAccount = false
            }.addOnFailureListener {
                canceledSignIn()
            }
        }

        /**
         * Sets the failure flag before clearing waitingForSignInAccount; the poller in
         * waitForCredentials reads them in the opposite order.
         */
        private fun canceledSignIn() {
            authorizationNotAchieved = true
            waitingForSignInAccount = false
        }

        /**
         * Keyed by bucket id: "" for the root listing, otherwise the id passed to getBucket or an
         * album id.
         */
        val buckets = mutableMapOf<String, GooglePhotosBucket>()
        /**
         * Keyed by "googlePhotos:" plus the media item id; read fills it and getImage looks
         * records up here.
         */
        val images = mutableMapOf<String, GooglePhotosImage>()
    }

    init {
        this.id = googlePhotosId
        this.label = providerName
        this.icon = R.drawable.google_photos
        this.svgIcon = providerIcon

        this.selected = selected
    }

    override fun getBucket(bucketId: String?, progress: (progress: Float) -> Unit, onSuccess: (bucket: Bucket) -> Unit, onError: (error: String) -> Unit) {
        // Falls back to the account the sign-in library remembers; a usable account needs both an
        // Account and an ID token.
        signInAccount = signInAccount ?: GoogleSignIn.getLastSignedInAccount(context)
        if (signInAccount?.account == null || signInAccount?.idToken == null) {
            waitForCredentials(bucketId, progress, onSuccess, onError)
        } else {
            read(bucketId, progress, onSuccess, onError)
        }
    }

    /**
     * Runs on an IO coroutine. onSuccess is posted to the UI thread, while onError is called
     * directly from the coroutine. A bucket is fetched at most once until refresh resets its
     * readed flag.
     */
    fun read(bucketId: String?, progress: (progress: Float) -> Unit, onSuccess: (bucket: Bucket) -> Unit, onError: (error: String) -> Unit) {
        CoroutinesHelper.io {
            progress(0f)

            // A null id becomes the root key "" named "Google Photos"; a new non-null id gets its
            // own id as name and no parent.
            val targetBucketId = bucketId ?: ""

            val bucket = buckets[targetBucketId] ?: GooglePhotosBucket(targetBucketId, bucketId
                    ?: "Google Photos", null).also { buckets[it.id] = it }

            if (bucket.readed) {
                CoroutinesHelper.ui { onSuccess(bucket) }
                return@io
            }

            // Only the child-bucket list is reset here before fetching.
            bucket.buckets.clear()

            try {
                // The token is fetched whenever credential.token is read for a request header, so
                // auth failures surface inside the page loops below.
                val credential = GoogleAccountCredential.usingOAuth2(
                        context, listOf(SCOPE_PHOTOS_READ))
                        ?.setSelectedAccount(signInAccount?.account)
                        ?: return@io

                // Holds the last body read; it starts as an empty JSON object, so a first page
                // that fails to read parses to no items.
                var result = "{}"
                var nextPageToken: String? = null
                val gson = Gson()

                // Mime types accepted as images and the file extension each gets; a missing or
                // empty type is treated as JPEG, and HEIC is accepted only on API 28 and newer.
                val extensions = mutableMapOf("image/jpeg" to "jpg", "image/png" to "png", "" to "jpg", null to "jpg")

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    extensions["image/heic"] = "heic"
                }

                // Each page moves parseProgress by (65 - p) / 58.5: from 0 to about 1.11, then by
                // about 1.09, so it creeps toward 65 without reaching it.
                var parseProgress = 0f
                val chunkProgress: Float
                val albums = mutableListOf<Album>()

                // A bucket with a parent is listed through a POST search filtered by albumId; the
                // root lists the whole library with GET.
                val list = if (bucket.parent != null) {
                    chunkProgress = 65f
                    val images = mutableListOf<MediaItem>()
                    val pageSize = 100
                    do {
                        val (_, response, pageResult) = withContext(Dispatchers.IO) {
                            Fuel.post("$API_BASE/mediaItems:search")
                                    .header(mapOf("Authorization" to "Bearer ${credential.token}"))
                                    .body(gson.toJson(mapOf("pageSize" to pageSize.toString(), "pageToken" to nextPageToken, "albumId" to bucketId)))
                                    .awaitResponseResult(StringDeserializer())
                        }
                        // Cleared so the loop stops unless the new page supplies a token.
                        nextPageToken = null

                        // -1 means no HTTP status was received; either error ends the read without
                        // marking the bucket as read.
                        if (response.statusCode == -1) {
                            println("GooglePhotos module >> statusCode = ${response.statusCode}")
                            onError("network error")
                            return@io
                        } else if (response.statusCode != 200) {
                            println("GooglePhotos module >> statusCode = ${response.statusCode}")
                            onError(Localization.getLocalization("errorDownloading") ?: "Error downloading")
                            return@io
                        }

                        // On failure, result keeps its previous value.
                        when (pageResult) {
                            is Result.Success -> {
                                result = pageResult.get()
                            }
                            is Result.Failure -> {
                                val ex = pageResult.error
                                println("GooglePhotos module >> An error of type ${ex.exception} happened: ${ex.message}")
                            }
                        }

                        // Gson returns null for an empty body; malformed JSON throws
                        // JsonParseException, caught below.
                        gson.fromJson(result, MediaItems_List::class.java)?.let { responsePage ->
                            if (responsePage.nextPageToken != null) {
                                nextPageToken = responsePage.nextPageToken
                            }
                            responsePage.mediaItems?.let { pageImages -> images.addAll(pageImages) }
                        }

                        parseProgress += (chunkProgress - parseProgress) / (chunkProgress * 0.9f)
                        progress(parseProgress)

                    } while (nextPageToken != null)
                    images
                } else {
                    // Here nextPageToken holds the whole "&pageToken=..." query fragment, not the
                    // bare token used in the search branch.
                    val beginPhotoTime = System.currentTimeMillis()
                    chunkProgress = 65f
                    val images = mutableListOf<MediaItem>()
                    do {
                        val pagePhotoTime = System.currentTimeMillis()
                        val (_, response, pageResult) = withContext(Dispatchers.IO) {
                            Fuel.get("$API_BASE/mediaItems?pageSize=100${nextPageToken ?: ""}")
                                    .header(mapOf("Authorization" to "Bearer ${credential.token}"))
                                    .awaitResponseResult(StringDeserializer())
                        }
                        nextPageToken = null

                        if (response.statusCode == -1) {
                            println("GooglePhotos module >> statusCode = ${response.statusCode}")
                            onError("network error")
                            return@io
                        } else if (response.statusCode != 200) {
                            println("GooglePhotos module >> statusCode = ${response.statusCode}")
                            onError(Localization.getLocalization("errorDownloading") ?: "Error downloading")
                            return@io
                        }

                        when (pageResult) {
                            is Result.Success -> {
                                result = pageResult.get()
                            }
                            is Result.Failure -> {
                                val ex = pageResult.error
                                println("GooglePhotos module >> An error of type ${ex.exception} happened: ${ex.message}")
                            }
                        }

                        gson.fromJson(result, MediaItems_List::class.java)?.let { responsePage ->
                            if (responsePage.nextPageToken != null) {
                                nextPageToken = "&pageToken=${responsePage.nextPageToken}"
                            }

                            responsePage.mediaItems?.let { pageImages -> images.addAll(pageImages) }
                        }

                        // Per-page and total timings only go to standard output.
                        println("GooglePhotos module >> photos page time = " + (System.currentTimeMillis() - pagePhotoTime))

                        parseProgress += (chunkProgress - parseProgress) / (chunkProgress * 0.9f)
                        progress(parseProgress)
                    } while (nextPageToken != null)
                    println("GooglePhotos module >> total photos time = " + (System.currentTimeMillis() - beginPhotoTime))
                    images
                }

                // Both branches convert items identically. Items without baseUrl or id, or with an
                // unlisted mime type, are skipped but still advance progress.
                if (bucket.parent != null) {
                    list.asSequence().forEachIndexed { index, it ->
                        if (it.baseUrl != null && it.id != null) {
                            if (extensions.keys.contains(it.mimeType)) {
                                GooglePhotosImage("$googlePhotosId:${it.id}", it.baseUrl, it.filename
                                        ?: "").let { image ->
                                    val filename = "${image.id.sha1()}.${extensions[it.mimeType]}"

                                    // The file name is the SHA-1 of the image id plus its
                                    // extension, so the same item always maps to the same path in
                                    // the downloads folder and getImage reuses a file already
                                    // there.
                                    image.uriData = Uri.withAppendedPath(Uri.fromFile(File(ImagePickerUtil.getDownloadsFolder(context))), filename).toString()
                                    // Appending a size option to baseUrl asks for a
                                    // 256x256-bounded thumbnail.
                                    image.thumbnailUriData = "${it.baseUrl}=w256-h256"
                                    image.timestampData = timestampOf(it)

                                    images[image.id] = image
                                    bucket.images.add(image.id)
                                }
                            }
                        }

                        // Spreads the rest of the bar over the items: with parseProgress 10 and 4
                        // items, the first reports 10 + 90 * 1 / 4 = 32.5 and the last 100. An
                        // empty list reports nothing.
                        progress(parseProgress + (100f - parseProgress) * (index + 1) / list.size)
                    }
                } else {
                    list.asSequence().forEachIndexed { index, it ->
                        if (it.baseUrl != null && it.id != null) {
                            if (extensions.keys.contains(it.mimeType)) {
                                GooglePhotosImage("$googlePhotosId:${it.id}", it.baseUrl, it.filename
                                        ?: "").let { image ->
                                    val filename = "${image.id.sha1()}.${extensions[it.mimeType]}"

                                    image.uriData = Uri.withAppendedPath(Uri.fromFile(File(ImagePickerUtil.getDownloadsFolder(context))), filename).toString()
                                    image.thumbnailUriData = "${it.baseUrl}=w256-h256"
                                    image.timestampData = timestampOf(it)

                                    images[image.id] = image
                                    bucket.images.add(image.id)
                                }
                            }
                        }

                        progress(parseProgress + (100f - parseProgress) * (index + 1) / list.size)
                    }

                    albums.forEach {
                        if (it.id != null && it.title != null) {
                            bucket.buckets.add(it.id)
                            // Child buckets are registered with this bucket as parent, so
                            // getBucket lists them through the album search branch.
                            buckets[it.id] = GooglePhotosBucket(it.id, it.title, bucket)
                        }
                    }
                }

                // Set only after every page succeeded, so a failed read is retried on the next
                // call.
                bucket.readed = true
                CoroutinesHelper.ui { onSuccess(bucket) }
            } catch (ex: UserRecoverableAuthIOException) {
                (context as Activity).startActivityForResult(ex.intent,
                        RC_AUTHORIZE_GOOGLE_PHOTOS)
                onError(Localization.getLocalization("google_auth_not_achieved") ?: "Google Photos authorization not achieved")
            } catch (ex: JsonParseException) {
                // An answer that is not the expected JSON is reported; signing in again would not
                // change it.
                onError(ex.message ?: "Google Photos error")
            } catch (ex: Exception) {
                // Any other failure, network exceptions included, starts a new sign-in and retries
                // getBucket once it finishes.
                waitForCredentials(bucketId, progress, onSuccess, onError)
            }
        }
    }

    /**
     * Converts creationTime to "yyyy-MM-dd HH:mm:ss" in the device's default time zone. A missing
     * or unparseable value gives "".
     */
    private fun timestampOf(mediaItem: MediaItem): String {
        return try {
            // The XXX offset pattern is used only above API 24; otherwise the RFC 822 "Z" pattern
            // is tried.
            val format = if (Build.VERSION.SDK_INT > 24)
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX")
             else
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            mediaItem.mediaMetadata?.creationTime?.let { format.parse(it) }?.let{ SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(it) }
                ?: ""
        }
        catch (ignored: Exception){
            ""
        }
    }

    /**
     * Both flags are set before the sign-in activity starts, since its result clears them. Once
     * the wait ends, getBucket runs again on the main thread, and it waits again if the account
     * still lacks an ID token. onError is called from the background coroutine.
     */
    private fun waitForCredentials(bucketId: String?, progress: (progress: Float) -> Unit, onSuccess: (bucket: Bucket) -> Unit, onError: (error: String) -> Unit) {
        waitingForSignInAccount = true
        authorizationNotAchieved = false
        CoroutinesHelper.background {
            while (waitingForSignInAccount) {
                delay(1000)
            }
            if (authorizationNotAchieved) {
                onError(Localization.getLocalization("google_auth_not_achieved") ?: "Google Photos authorization not achieved")
            } else {
                withContext(Dispatchers.Main) {
                    getBucket(bucketId, progress, onSuccess, onError)
                }
            }
        }
        startAuthorizationProcess()
    }

    /**
     * Returns the cached record for id, or null if read never produced it. A missing file is
     * downloaded synchronously, so the calling thread blocks, and any failure is thrown as an
     * Exception.
     */
    override fun getImage(id: String): Image? {
        images[id]?.let {
            try {
                ImagePickerUtil.prepareDownloads(context)
                Uri.parse(it.uriData).path?.let { path ->
                    File(path).let { v ->
                        var response: Response? = null
                        // An existing file is reused with no network call; response then stays
                        // null and the length check below is skipped.
                        if (!v.exists()) {
                            if (!Utils.isNetworkConnected(context)) {
                                throw Exception(Localization.getLocalization("no_network")
                                        ?: "No network")
                            }
                            // The "=d" suffix on baseUrl requests the original file bytes; Fuel
                            // writes them straight into the target file.
                            Fuel.download("${it.baseUrl}=d")
                                    .fileDestination { responseParam, request ->
                                        Timber.d("Google Photos >> request: %s", request)
                                        response = responseParam
                                        v
                                    }
                                    .response()
                            // A non-200 answer removes whatever was written before throwing.
                            if (response?.statusCode != 200) {
                                v.delete()
                                throw Exception(Localization.getLocalization("errorDownloading"))
                            }
                        }
                        // When the server gave a Content-Length and the file size differs, the
                        // file is discarded and null is returned.
                        if(response != null && v.exists() && response!!.contentLength >= 0 && response!!.contentLength != v.length()){
                            v.delete()
                        }
                        if (v.exists()) {
                            // Size stays 0 until the file has been downloaded or found here.
                            it.sizeData = v.length()
                        } else {
                            return null
                        }
                    }
                }
            } catch (ex: Throwable) {
                // Errors are rethrown as a plain Exception carrying only the message, or the
                // error's name.
                throw Exception(ex.message ?: ex.toString())
            }
        }

        return images[id]
    }

    /**
     * Signs out through a client built with the same options as sign-in, then forgets the account
     * and both caches; files already downloaded stay on disk.
     */
    override fun logOut() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(clientId)
                .requestEmail()
                .requestScopes(Scope(SCOPE_PHOTOS_READ))
                .build()
        val signInClient = GoogleSignIn.getClient(context, gso)
        signInClient.signOut()
        signInAccount = null
        buckets.clear()
        images.clear()
    }

    /**
     * The result comes back to the host activity's onActivityResult under
     * RC_AUTHORIZE_GOOGLE_PHOTOS.
     */
    private fun startAuthorizationProcess() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(clientId)
                .requestEmail()
                .requestScopes(Scope(SCOPE_PHOTOS_READ))
                .build()

        val signInClient = GoogleSignIn.getClient(context, gso)
        (context as Activity).startActivityForResult(signInClient.signInIntent,
                RC_AUTHORIZE_GOOGLE_PHOTOS)
    }

    /**
     * Stores only ids and resolves them through the companion maps, so entries removed by logOut
     * are dropped by mapNotNull instead of failing.
     */
    class GooglePhotosBucket(override val id: String, override val name: String, override val parent: Bucket?) : Bucket {
        override val thumbnailUrl: String = ""
        val images = mutableListOf<String>()
        val buckets = mutableListOf<String>()

        var readed = false

        /**
         * Counts the stored image ids, whether or not they still resolve.
         */
        override val count get() = images.size

        override fun getBuckets(callback: (buckets: List<Bucket>) -> Unit) {
            callback(buckets.mapNotNull { GooglePhotos.buckets[it] })
        }

        override fun getImages(callback: (images: List<Image>) -> Unit) {
            try {
                callback(images.mapNotNull { GooglePhotos.images[it] })
            } catch (ex: Exception) {
                callback(listOf())
            }
        }

        /**
         * Only resets this bucket, so the next read fetches again; image records stay in the
         * shared map, and the callback runs synchronously.
         */
        override fun refresh(callback: () -> Unit) {
            images.clear()
            buckets.clear()
            readed = false
            callback()
        }
    }

    /**
     * read fills the uri, thumbnail and timestamp fields, and getImage fills the size. The uri
     * names a local file that exists only after getImage has downloaded it.
     */
    class GooglePhotosImage(override val id: String, val baseUrl: String, override val displayName: String) : Image {
        override val provider: String = googlePhotosId
        var sizeData: Long = 0

        var uriData = ""
        var thumbnailUriData = ""
        var timestampData = ""

        override val uri get() = uriData
        override val timestamp get() = timestampData
        override val thumbnailUri get() = thumbnailUriData
        override val size get() = sizeData
    }
}
