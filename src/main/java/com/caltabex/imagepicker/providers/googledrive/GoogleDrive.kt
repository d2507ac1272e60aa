/*
 * Lists a Google Drive account's folders and images as buckets for an image picker, and downloads
 * a chosen image to a local folder on demand. getBucket checks the signed-in account and Drive
 * scopes. If either is missing it launches a permission or sign-in activity, and
 * waitForCredentials polls companion flags that authorized and signIn set from the result, then
 * retries getBucket. read lists one folder page by page and records subfolders and images in
 * companion maps shared by every instance. getImage downloads and MD5-checks the file, and logOut
 * clears the account, service and caches.
 */
package com.caltabex.imagepicker.providers.googledrive

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.google.api.services.drive.model.File
import com.google.api.services.drive.model.FileList
import com.caltabex.imagepicker.ImagePickerUtil
import com.caltabex.imagepicker.R
import com.caltabex.imagepicker.providers.Bucket
import com.caltabex.imagepicker.providers.Image
import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.imagepicker.providers.Utils
import com.caltabex.imagepicker.providers.googlephotos.GooglePhotos
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.uiblocks.utils.sha1

import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Instances keep no per-instance cache: account, service, buckets and images all live in the
 * companion, so several instances see the same data. The context is cast to Activity whenever a
 * sign-in or permission activity is started, so it must be one in those cases.
 */
@Suppress("BlockingMethodInNonBlockingContext")
class GoogleDrive(
    val context: Context,
    val clientId: String,
    val key: String,
    providerName: String,
    val providerIcon: String,
    override var selected: Int
) : ImagesProvider {
    override var onNetworkFailure: (() -> Unit) -> Unit = {}

    override val id = googleDriveId
    override val label = providerName
    override val icon = R.drawable.google_drive
    override val svgIcon = providerIcon

    /**
     * Does nothing when a service already exists or no Android Account is attached, so callers
     * still null-check googleDriveService afterwards, as getImage and read do.
     */
    fun prepareService() {
        val transport = NetHttpTransport()

        // The Drive service sits in the companion, so it is built once an account is signed in
        // and shared by every instance; it is cleared when the account changes or at log-out.
        if (googleDriveService == null && signInAccount?.account != null) {
            try {
                // Requests the same two read-only scopes that getBucket checks, so a granted
                // account can build a working credential.
                val credential = GoogleAccountCredential.usingOAuth2(context, listOf(DriveScopes.DRIVE_READONLY, DriveScopes.DRIVE_PHOTOS_READONLY))
                credential.selectedAccount = signInAccount?.account

                googleDriveService = Drive.Builder(transport, GsonFactory(), credential)
                    .setApplicationName("Photo Picker App")
                    // the cloudBaseUrl setting, when given, puts a replacement server in place of the Drive API
                    .apply { System.getProperty("cloudBaseUrl")?.let { setRootUrl("$it/") } }
                    .build()
            } catch (exception: UserRecoverableAuthIOException) {
                (context as Activity).startActivityForResult(exception.intent, RC_AUTHORIZE_GOOGLE_DRIVE)
            }
        }
    }

    /**
     * Takes one of three paths: missing Drive scopes start a permission request, a granted account
     * without an Android Account starts a full sign-in intent, and otherwise read lists the
     * folder. In the first two paths waitForCredentials runs before the activity starts, so the
     * flags are reset before any result can change them.
     */
    override fun getBucket(bucketId: String?, progress: (Float)->Unit, onSuccess: (Bucket)->Unit, onError: (String)->Unit) {
        val driveReadonlyScope = Scope(DriveScopes.DRIVE_READONLY)
        val photosReadonlyScope = Scope(DriveScopes.DRIVE_PHOTOS_READONLY)

        val account = signInAccount ?: GoogleSignIn.getLastSignedInAccount(context)
        val hasRequiredPermissions = GoogleSignIn.hasPermissions(account, driveReadonlyScope, photosReadonlyScope)

        if (!hasRequiredPermissions) {
            waitForCredentials(bucketId, progress, onSuccess, onError)
            GoogleSignIn.requestPermissions(
                context as Activity,
                RC_AUTHORIZE_GOOGLE_DRIVE,
                GoogleSignIn.getLastSignedInAccount(context),
                Scope("email"),
                driveReadonlyScope,
                photosReadonlyScope
            )
        } else {
            // Stored in the companion so prepareService and later calls use this account.
            signInAccount = account

            if (signInAccount?.account == null) {
                waitForCredentials(bucketId, progress, onSuccess, onError)

                val client = GoogleSignIn.getClient(
                    context,
                    GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestScopes(
                        Scope( DriveScopes.DRIVE_READONLY )
                    ).requestScopes(
                        Scope(DriveScopes.DRIVE_PHOTOS_READONLY)
                    ).build()
                )

                (context as Activity).startActivityForResult(client.signInIntent, RC_AUTHORIZE_GOOGLE_DRIVE)
            } else {
                read(bucketId, progress, onSuccess, onError)
            }
        }
    }

    /**
     * Returns null when the id is not in the cache or the local copy fails its checksum. When no
     * service can be built, the cached image is returned without any download.
     */
    override fun getImage(id: String): Image? {
        prepareService()

        val image = images[id]
        if (image != null) {
            try {
                googleDriveService?.let { service ->
                    if (!Utils.isNetworkConnected(context)) {
                        throw Error(Localization.getLocalization("no_network") ?: "No network")
                    }

                    ImagePickerUtil.prepareDownloads(context)
                    // The path comes from the file URI that read built inside the downloads
                    // folder.
                    val path = Uri.parse(image.uri).path
                    if (path != null) {
                        val file = java.io.File(path)

                        // An existing local copy is reused without downloading, but it is still
                        // checked below.
                        if (!file.exists()) {
                            val outputStream = FileOutputStream(file)
                            // image.path holds the Drive file id, not a file name.
                            service.files().get(image.path).executeMediaAndDownloadTo(outputStream)
                        }

                        if (file.exists()) {
                            // Verify the downloaded file against the MD5 checksum reported by Drive
                            val md5 = MessageDigest.getInstance("MD5")
                            val inputStream = FileInputStream(file)
                            // Hashes the file in 8192-byte chunks, so large images are never held
                            // in memory whole.
                            val buffer = ByteArray(8192)
                            var read = inputStream.read(buffer)

                            while(read > 0) {
                                md5.update(buffer, 0, read)
                                read = inputStream.read(buffer)
                            }

                            inputStream.close()

                            val checksum = StringBuilder()
                            for (byte in md5.digest()) {
                                // Each digest byte becomes two uppercase hex digits; %02X treats a
                                // Byte as unsigned, so -1 gives "FF". Lowercasing then matches
                                // md5Checksum, which read stores in lowercase: "FF" becomes "ff".
                                checksum.append(String.format("%02X", byte))
                            }

                            if (checksum.toString().lowercase(Locale.ROOT).lowercase(Locale.ROOT) != image.md5Checksum) {
                                // A mismatch deletes the copy, so the check below returns null and
                                // the next call downloads it again.
                                file.delete()
                            }

                            if (!file.exists()) {
                                return null
                            }

                            // The size is set only after the copy has passed verification; until
                            // then it stays 0.
                            image.sizeData = file.length()
                        }
                    }
                }
            } catch (error: Exception) {
                // Exceptions are rethrown as Error with the same message, or the exception's name.
                throw Error(error.message ?: error.toString())
            }
        }

        return image
    }

    /**
     * Polls once a second on a background coroutine until signIn or canceledSignIn clears
     * waitingForSignInAccount. On success it calls getBucket again on the main thread, which
     * checks the permissions again before reading.
     */
    private fun waitForCredentials(bucketId: String?, progress: (Float)->Unit, onSuccess: (Bucket)->Unit, onError: (String)->Unit) {
        waitingForSignInAccount = true
        authorizationNotAchieved = false

        // Poll until the sign-in result arrives, then retry loading the bucket
        CoroutinesHelper.background {
            while (waitingForSignInAccount) {
                delay(1000L)
            }

            if (authorizationNotAchieved) {
                onError("Google Drive authorization not achieved")
            } else {
                withContext(Dispatchers.Main) {
                    getBucket(bucketId, progress, onSuccess, onError)
                }
            }
        }
    }

    fun read(bucketId:String?, progress: (Float)->Unit, callback: (Bucket) -> Unit, onError: (String)->Unit) {
        CoroutinesHelper.io {
            progress(0f)
            // The root folder uses the key "", so it is cached under that key and named "Google
            // Drive". The Drive query then uses "root" as its parent.
            val key = bucketId ?: ""
            val bucket = buckets[key] ?: GoogleDriveBucket(key, bucketId ?: "Google Drive", null)
            buckets[key] = bucket

            // A bucket that has been read is served from the cache until refresh resets the flag.
            if (bucket.readed) {
                CoroutinesHelper.ui {
                    callback(bucket)
                }
            } else {
                bucket.buckets.clear()

                prepareService()

                googleDriveService?.let { service ->
                    var files = mutableListOf<File>()
                    var nextPageToken: String? = null
                    var failed = false

                    do {
                        var result:FileList? = null

                        try {
                            var list = service.files().list()
                            val parent = if (bucketId.isNullOrBlank()) "root" else bucketId
                            // HEIC and HEIF are requested only on API 28 and up, where the
                            // platform can decode HEIF images. Older devices get only PNG, WebP
                            // and JPEG besides folders.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                list = list.setQ("'$parent' in parents and (mimeType='image/png' or mimeType='image/webp' or mimeType='image/jpeg' or mimeType='image/heic' or mimeType='image/heif' or mimeType = 'application/vnd.google-apps.folder')")
                            } else {
                                list = list.setQ("'$parent' in parents and (mimeType='image/png' or mimeType='image/webp' or mimeType='image/jpeg' or mimeType = 'application/vnd.google-apps.folder')")
                            }

                            // Only the fields used below are fetched. A null page token asks for
                            // the first page.
                            result = list.setFields("nextPageToken, files(id, name, mimeType, thumbnailLink, modifiedTime, size, md5Checksum)").setPageToken(nextPageToken).execute()
                        } catch (error: Exception) {
                            // A failed page reports the error and ends paging; the bucket is left
                            // unread so it is listed again next time.
                            onError(error.message ?: "Google Drive error")
                            nextPageToken = null
                            failed = true
                        }

                        result?.let {
                            files.addAll(it.files)
                            // Paging ends when Drive returns no nextPageToken.
                            nextPageToken = it.nextPageToken
                        }
                    } while (nextPageToken != null)

                    if (failed) return@let

                    // Folders become child buckets with this bucket as parent. Files without a
                    // thumbnailLink are skipped, but they still count toward progress.
                    files.forEachIndexed { index, file ->
                        if (file.mimeType.equals("application/vnd.google-apps.folder")) {
                            bucket.buckets.add(file.id)
                            buckets[file.id] = GoogleDriveBucket(file.id, file.name, bucket)
                        } else if (file.thumbnailLink != null) {
                            // The image id is prefixed with the provider id, so a Drive id abc
                            // becomes "googledrive:abc".
                            val id = "$googleDriveId:${file.id}"
                            val image = GoogleDriveImage(id, file.id, file.name)
                            image.md5Checksum = file.md5Checksum.lowercase(Locale.ROOT)

                            // The local file name is the SHA-1 of the prefixed id, a dot, and the
                            // text after the last dot in image.path. The same id therefore always
                            // maps to the same file, which lets getImage reuse it.
                            val fileName = "${image.id.sha1()}.${image.path.split(".").last()}"
                            image.uriData = Uri.withAppendedPath(Uri.fromFile(java.io.File(ImagePickerUtil.getDownloadsFolder(context))), fileName).toString()
                            image.thumbnailUriData = file.thumbnailLink
                            // Converts modifiedTime to "yyyy-MM-dd HH:mm:ss". An absent time, a
                            // parse failure or a null date all leave an empty string.
                            image.timestampData = file.modifiedTime?.let { timestamp ->
                                val inFormat: SimpleDateFormat
                                var date: Date? = null
                                var dateStr: String? = ""

                                try {
                                    // Above API 24 the pattern uses XXX, which reads ISO offsets
                                    // such as "Z" or "+01:00". Older versions use Z, which expects
                                    // RFC 822 offsets such as "+0100".
                                    inFormat = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX") else SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                                    date = timestamp.toStringRfc3339()?.let { inFormat.parse(it) }
                                    val outFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                    dateStr = if (date == null) null else outFormat.format(date)
                                } catch (e: Throwable) {}

                                dateStr
                            } ?: ""

                            images[image.id] = image
                            bucket.images.add(image.id)
                       }

                       // Reports percent done: with 4 files, the second file reports 2 * 100 / 4 =
                       // 50.
                       progress((index + 1) * 100f / files.size)
                    }

                    // Set only after every page has been listed without error.
                    bucket.readed = true
                    CoroutinesHelper.ui {
                        callback(bucket)
                    }
                }
            }
        }
    }

    /**
     * Signs out through a client built with the same options as the sign-in request. It then
     * clears the companion state, so the next getBucket must authorize again and list everything
     * anew.
     */
    override fun logOut() {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestScopes(Scope(DriveScopes.DRIVE_READONLY))
            .requestScopes(Scope(DriveScopes.DRIVE_PHOTOS_READONLY))
            .build()

        val client = GoogleSignIn.getClient(context, options)
        client.signOut()

        signInAccount = null
        googleDriveService = null
        buckets.clear()
        images.clear()
    }

    companion object {
        /**
         * Request code used for both the permission activity and the sign-in activity started
         * here.
         */
        const val RC_AUTHORIZE_GOOGLE_DRIVE = 13731
        const val googleDriveId = "googledrive"
        /**
         * Buckets are keyed by Drive folder id, or "" for the root; images are keyed by the
         * prefixed id. Both maps are shared by every instance.
         */
        val buckets: MutableMap<String, GoogleDriveBucket> = mutableMapOf()
        val images: MutableMap<String, GoogleDriveImage> = mutableMapOf()
        var googleDriveService: Drive? = null
        var signInAccount: GoogleSignInAccount? = null
        /**
         * The handshake with waitForCredentials: waiting stays true until a sign-in result
         * arrives, and authorizationNotAchieved tells the loop which outcome it was.
         */
        var waitingForSignInAccount = false
        var authorizationNotAchieved = false

        /**
         * RESULT_OK hands the intent to signIn to extract the account. Any other code is logged
         * and treated as a cancellation, so the waiting loop reports an error.
         */
        fun authorized(resultCode: Int, data: Intent?) {
            if (resultCode == Activity.RESULT_OK) {
                signIn(data)
            } else {
                Timber.d("Google Drive authorization not achieved: $resultCode $data ${data?.let { GooglePhotos.bundleToString(it.extras) }}")

                canceledSignIn()
            }
        }

        fun signIn(data: Intent?) {
            // A successful result clears the waiting flag; a failed one counts as a cancellation.
            GoogleSignIn.getSignedInAccountFromIntent(data).addOnSuccessListener { account ->
                signInAccount = account
                // Clearing the service makes prepareService rebuild it with the new account.
                googleDriveService = null

                waitingForSignInAccount = false
            }.addOnFailureListener {
                canceledSignIn()
            }
        }

        private fun canceledSignIn() {
            authorizationNotAchieved = true
            waitingForSignInAccount = false
        }
    }

    /**
     * Stores only ids and resolves them through the companion maps at call time. Ids missing from
     * the maps, for example after logOut, are dropped by mapNotNull.
     */
    class GoogleDriveBucket(override val id: String, override val name: String, override val parent: Bucket?): Bucket {
        var readed = false
        val images: MutableList<String> = mutableListOf()
        val buckets: MutableList<String> = mutableListOf()
        override val thumbnailUrl: String = ""
        /**
         * Counts only images; subfolders are not included.
         */
        override val count: Int get() = images.size

        override fun getImages(callback: (List<Image>) -> Unit) {
            val images = images.mapNotNull { GoogleDrive.images[it] }
            callback(images)
        }

        override fun getBuckets(callback: (List<Bucket>) -> Unit) {
            val buckets = buckets.mapNotNull { GoogleDrive.buckets[it] }
            callback(buckets)
        }

        /**
         * Clears the id lists and the read flag, so the next read lists the folder again. Entries
         * in the companion maps are left in place, and the callback runs at once.
         */
        override fun refresh(callback: () -> Unit) {
            images.clear()
            buckets.clear()
            readed = false

            callback()
        }
    }

    /**
     * path is the Drive file id used for downloads. The data fields are filled by read, and
     * sizeData by getImage once a download has been verified.
     */
    class GoogleDriveImage(override val id: String, val path: String, override val displayName: String): Image {
        override val provider = googleDriveId
        var uriData: String = ""
        var sizeData: Long = 0
        var timestampData: String = ""
        var thumbnailUriData: String = ""
        var md5Checksum = ""

        override val uri: String get() = uriData

        override val thumbnailUri: String get() = thumbnailUriData

        override val size: Long get() = sizeData

        override val timestamp: String get() = timestampData
    }
}
