/*
 * Lists a user's OneDrive folders and image files through Microsoft Graph and downloads chosen
 * images to a local folder, acting as one ImagesProvider. Tokens come from MSAL: getAccessToken
 * writes a single-account config file, then either signs in or refreshes silently, and each of its
 * listener branches ends by invoking its callback. After that callback, getBucket retries itself
 * if a token was stored. getBucket fills the companion's shared buckets and images maps, and
 * OneDriveBucket objects hold only ids that resolve through those maps. getImage later fetches an
 * image's bytes to the cache path chosen while listing, and logOut clears the token and both maps.
 */
package com.caltabex.imagepicker.providers.onedrive

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.microsoft.graph.models.extensions.IGraphServiceClient
import com.microsoft.graph.requests.extensions.GraphServiceClient
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.client.exception.MsalUiRequiredException
import com.caltabex.imagepicker.ImagePickerUtil
import com.caltabex.imagepicker.R
import com.caltabex.imagepicker.providers.Bucket
import com.caltabex.imagepicker.providers.Image
import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.uiblocks.utils.sha1
import java.io.File
import java.io.InputStream
import java.io.PrintWriter
import java.text.SimpleDateFormat
import timber.log.Timber

/**
 * All instances share the companion's token, clients and maps, so one instance's logOut or failed
 * listing affects every other instance.
 */
class OneDrive(
    val context: Context,
    val appSigning: String,
    val clientId: String,
    providerName: String,
    providerIcon: String,
    override var selected: Int,
) : ImagesProvider {

    /**
     * Starts as a no-op, and nothing in this class calls it.
     */
    override var onNetworkFailure: (() -> Unit) -> Unit = { }
    override val id: String = oneDriveId
    override val label: String = providerName
    override val icon: Int = R.drawable.one_drive
    override val svgIcon: String = providerIcon

    companion object {
        const val oneDriveId = "onedrive"

        const val AUTHORITY = "https://login.microsoftonline.com/common"
        /**
         * The header provider of graphClient reads this on every request, so replacing it takes
         * effect without rebuilding the client; null means getBucket must authenticate first.
         */
        var accessToken: String? = null
        private var graphServiceClient: IGraphServiceClient? = null
        var clientApplication: ISingleAccountPublicClientApplication? = null

        /**
         * Keyed by Graph item id, with the root folder under the empty string; entries outlive the
         * OneDriveBucket id lists that point at them.
         */
        val buckets = mutableMapOf<String, OneDriveBucket>()
        /**
         * Keyed by the image id "onedrive:<item id>", which is also the id that getImage takes.
         */
        val images = mutableMapOf<String, OneDriveImage>()

        /**
         * Built once and reused; the header lambda reads accessToken when each request is sent,
         * not when the client is built.
         */
        val graphClient: IGraphServiceClient get() {
            if (graphServiceClient == null) {
                graphServiceClient = GraphServiceClient.builder()
                    .authenticationProvider { request ->
                        request.addHeader("Authorization", "Bearer $accessToken")
                    }.buildClient()
                // the cloudBaseUrl setting, when given, puts a replacement server in place of Microsoft Graph
                System.getProperty("cloudBaseUrl")?.let { graphServiceClient?.serviceRoot = "$it/v1.0" }
            }
            return graphServiceClient!!
        }

        /**
         * Every branch below sets or clears accessToken and then calls callback, except
         * onAccountChanged, which leaves the token as it was. Callers must therefore check
         * accessToken afterwards rather than assume success.
         */
        fun getAccessToken(context: Context, appSigning: String, clientId: String, callback: () -> Unit) {
            val SCOPES = arrayOf("Files.Read")

            // Create authentication file
            val file = File("${context.filesDir}/OneDriveAuth.json")
            // MSAL reads this configuration from the file; the redirect URI is built from the
            // package name and appSigning, and the mode is a single account.
            val content = """
                {
                  "client_id": "${clientId}",
                  "authorization_user_agent": "DEFAULT",
                  "redirect_uri": "msauth://${context.packageName}/${appSigning}",
                  "account_mode": "SINGLE",
                  "authorities": [
                    {
                      "type": "AAD",
                      "audience": {
                        "type": "AzureADandPersonalMicrosoftAccount",
                        "tenant_id": "common"
                      }
                    }
                  ]
                }
            """.trimIndent()

            // A failed write is ignored, and the application is still created from whatever the
            // file then holds.
            try {
                PrintWriter(file).use { it.println(content) }
            } catch (e: Exception) {
            }

            Timber.d("OneDrive >> auth content: \n $content")

            // Authentication
            PublicClientApplication.createSingleAccountPublicClientApplication(context, file, object : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
                override fun onCreated(application: ISingleAccountPublicClientApplication) {
                    Timber.d("OneDrive >> created client client")
                    clientApplication = application
                    clientApplication?.getCurrentAccountAsync(object : ISingleAccountPublicClientApplication.CurrentAccountCallback {
                        override fun onAccountLoaded(activeAccount: IAccount?) {
                            if (activeAccount == null) {
                                // Interactive sign-in casts context to Activity, so with no saved
                                // account this path needs an Activity context.
                                application.signIn(context as Activity, null, SCOPES, object : AuthenticationCallback {
                                    override fun onSuccess(authenticationResult: IAuthenticationResult) {
                                        Timber.d("OneDrive >> account signIn success")
                                        accessToken = authenticationResult.accessToken
                                        callback()
                                    }

                                    override fun onError(exception: MsalException?) {
                                        Timber.d("OneDrive >> account signIn error ${exception?.localizedMessage}")
                                        accessToken = null
                                        callback()
                                    }

                                    override fun onCancel() {
                                        Timber.d("OneDrive >> account signIn cancel")
                                        accessToken = null
                                        callback()
                                    }
                                })
                            } else {
                                // With a saved account, a token is first requested without UI, at
                                // the common authority.
                                application.acquireTokenSilentAsync(SCOPES, AUTHORITY, object : SilentAuthenticationCallback {
                                    override fun onSuccess(authenticationResult: IAuthenticationResult) {
                                        Timber.d("OneDrive >> account acquiretoken success")
                                        accessToken = authenticationResult.accessToken
                                        callback()
                                    }

                                    override fun onError(exception: MsalException?) {
                                        Timber.d("OneDrive >> account acquiretoken error ${exception?.localizedMessage}")
                                        accessToken = null
                                        val activity = context as? Activity
                                        // Only a UI-required failure with an Activity available
                                        // falls back to an interactive prompt; any other silent
                                        // failure ends with a null token.
                                        if (exception is MsalUiRequiredException && activity != null) {
                                            application.acquireToken(activity, SCOPES, object : AuthenticationCallback {
                                                override fun onSuccess(authenticationResult: IAuthenticationResult) {
                                                    accessToken = authenticationResult.accessToken
                                                    callback()
                                                }

                                                override fun onError(exception: MsalException?) {
                                                    accessToken = null
                                                    callback()
                                                }

                                                override fun onCancel() {
                                                    accessToken = null
                                                    callback()
                                                }
                                            })
                                        } else {
                                            callback()
                                        }
                                    }
                                })
                            }
                        }

                        // Leaves accessToken unchanged, so getBucket sees whatever token was
                        // stored before.
                        override fun onAccountChanged(priorAccount: IAccount?, currentAccount: IAccount?) {
                            Timber.d("OneDrive >> account changed")
                            callback()
                        }

                        override fun onError(exception: MsalException) {
                            Timber.d("OneDrive >> account error ${exception.localizedMessage}")
                            accessToken = null
                            callback()
                        }
                    })
                }

                override fun onError(exception: MsalException) {
                    Timber.d("OneDrive >> Error creating client ${exception.localizedMessage}")
                    accessToken = null
                    callback()
                }
            })
        }
    }

    /**
     * Resolves a folder into a cached OneDriveBucket, where a null or empty bucketId means the
     * drive root, and loads it from Graph once. A loaded bucket is returned as is until refresh
     * resets its flag. onSuccess and onError run on the UI dispatcher, while progress during
     * loading is called from the IO coroutine.
     */
    override fun getBucket(
        bucketId: String?,
        progress: (Float) -> Unit,
        onSuccess: (Bucket) -> Unit,
        onError: (String) -> Unit
    ) {
        progress(0f)

        if (accessToken == null) {
            Timber.d("OneDrive >> no access token yet")
            getAccessToken(context, appSigning, clientId) {
                Timber.d("OneDrive >> access token got: ${accessToken != null}")
                if (accessToken == null) {
                    onError("OneDrive no authorization achieved")
                } else {
                    // Retries after a token is stored. If no token is obtained, onError is
                    // reported instead of looping; a later listing failure clears the token, so
                    // the next call signs in again.
                    getBucket(bucketId, progress, onSuccess, onError)
                }
            }
        } else {
            Timber.d("OneDrive >> read bucket")
            // Both null and "" map to key "", but only null gets the name "OneDrive"; an existing
            // entry is reused with its readed flag and lists.
            var currentBucket = buckets[bucketId.orEmpty()] ?: OneDriveBucket(bucketId.orEmpty(), bucketId ?: "OneDrive", null)
            buckets[bucketId.orEmpty()] = currentBucket

            // Bucket already loaded: hand it back as it is
            if (currentBucket.readed) {
                // Calls back on the UI dispatcher even though nothing is loaded, so the callback
                // thread is the same on both paths.
                CoroutinesHelper.ui {
                    onSuccess(currentBucket)
                }

            } else {
                // Only subfolder ids are cleared before loading; image ids are cleared only on
                // failure or refresh.
                currentBucket.buckets.clear()
                CoroutinesHelper.io {
                    try {
                    // Only the first page the request returns is walked; no follow-up page is
                    // requested.
                    val page = (if (bucketId.isNullOrEmpty()) {
                        graphClient.me().drive().root()
                    } else {
                        graphClient.me().drive().items(bucketId)
                    }).children().buildRequest().get()

                    page.currentPage.forEachIndexed { index, item ->
                        Timber.d("OneDrive >> items >> ${item.name}")

                        if (item.folder != null) {
                            currentBucket.buckets.add(item.id)
                            // Overwrites any cached entry for this folder, so a child revisited
                            // after its parent reloads starts unread.
                            buckets[item.id] = OneDriveBucket(item.id, item.name, currentBucket)
                        } else if (item.file != null) {
                            Timber.d("OneDrive >> file mime >> ${item.file.mimeType}")
                            val imageTypes = mutableListOf(
                                "image/jpeg",
                                "image/png",
                                "image/heic",
                                "image/webp",
                            )

                            // MIME types are compared lower-cased, so "image/JPEG" also matches;
                            // other files are skipped but still count toward progress.
                            if (imageTypes.contains(item.file.mimeType.lowercase())) {
                                // A blocking thumbnail request is made for each matching image,
                                // taking the medium size from thumbnail set "0".
                                val thumbnails = graphClient.me().drive().items(item.id).thumbnails("0").getThumbnailSize("medium").buildRequest().get()

                                // Local cache file is named after the sha1 of the image id
                                val image = OneDriveImage("onedrive:${item.id}", currentBucket.id, item.name)
                                // The extension is the text after the last dot of the file name:
                                // "Beach.Photo.JPG" gives "<sha1>.JPG", while a name without a
                                // dot, such as "scan", gives "<sha1>.scan".
                                val hashedName = "${image.id.sha1()}.${image.path.split(".").last()}"
                                image.uriData = Uri.withAppendedPath(Uri.fromFile(File(ImagePickerUtil.getDownloadsFolder(context))), hashedName).toString()
                                image.thumbnailUriData = thumbnails.url
                                image.resourceId = item.id

                                try {
                                    // A missing or unformattable date leaves timestampData as the
                                    // empty string.
                                    image.timestampData = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(item.lastModifiedDateTime.time)
                                } catch (e: Throwable) {
                                }

                                images[image.id] = image
                                currentBucket.images.add(image.id)
                            }
                        }
                        // Progress runs from 0 to 100 by item: with 4 items it reports 25, 50, 75
                        // and 100, while an empty folder reports only the initial 0.
                        progress((100f * (index + 1)) / page.currentPage.size)
                    }

                    // Set only after the whole page is processed, so a failure midway leaves the
                    // bucket unread.
                    currentBucket.readed = true
                    CoroutinesHelper.ui {
                        onSuccess(currentBucket)
                    }
                    } catch (e: Exception) {
                        // The next call fetches a fresh token before listing again.
                        accessToken = null
                        // Failure leaves the bucket unread with no images or subfolder ids, though
                        // folder and image entries added so far stay in the shared maps.
                        currentBucket.images.clear()
                        CoroutinesHelper.ui {
                            onError(e.message ?: "OneDrive listing failed")
                        }
                    }
                }
            }
        }
    }

    /**
     * Downloads the image's content to its uriData path on first use. The network call blocks the
     * calling thread. Unknown ids give null, and so does a download that still leaves no file.
     */
    override fun getImage(id: String): Image? {
        val image = images[id] ?: return null

        try {
            ImagePickerUtil.prepareDownloads(context)

            // If the stored URI has no path, nothing is downloaded and the image is returned as
            // is.
            Uri.parse(image.uriData).path?.let { path ->
                val file = File(path)

                // Existence of the cache file is the only check, so an earlier download is reused
                // without contacting Graph.
                if (!file.exists()) {
                    val item = graphClient.customRequest("/me/drive/items/${image.resourceId}/content", InputStream::class.java).buildRequest().get() as InputStream
                    try {
                        file.outputStream().use { output ->
                            item.copyTo(output)
                        }
                    } catch (e: Exception) {
                        // Removes a partial file so that the exists check on the next call does
                        // not treat it as complete.
                        file.delete()
                        throw e
                    }
                }

                if (!file.exists()) {
                    return null
                }
            }

        } catch (e: Exception) {
            // An exception is rethrown as Error with its message, or its name.
            throw Error(e.message ?: e.toString())
        }

        return image
    }

    /**
     * Runs on a background coroutine, so the token and maps may still be present right after this
     * returns.
     */
    override fun logOut() {
        CoroutinesHelper.background {
            accessToken = null
            images.clear()
            buckets.clear()
            clientApplication?.signOut()
        }
    }

    /**
     * Holds only ids; getBuckets and getImages resolve them through the companion maps and
     * silently drop ids no longer present, such as after logOut.
     */
    class OneDriveBucket(override val id: String, override val name: String, override val parent: Bucket?): Bucket {
        var readed = false
        val images = mutableListOf<String>()
        val buckets = mutableListOf<String>()
        /**
         * Always empty, since no folder thumbnail is fetched.
         */
        override val thumbnailUrl: String = ""

        override val count: Int get() = images.count()

        override fun getBuckets(callback: (List<Bucket>) -> Unit) {
            callback(buckets.mapNotNull { key ->
                OneDrive.buckets[key]
            })
        }

        override fun getImages(callback: (List<Image>) -> Unit) {
            callback(images.mapNotNull { key ->
                OneDrive.images[key]
            })
        }

        /**
         * Clears only this bucket's id lists and flag, leaving companion entries in place, then
         * calls back synchronously; the next getBucket reloads it.
         */
        override fun refresh(callback: () -> Unit) {
            images.clear()
            buckets.clear()
            readed = false
            callback()
        }
    }

    /**
     * path holds the OneDrive file name and supplies the cache file's extension; getBucket fills
     * in the data fields.
     */
    class OneDriveImage(override val id: String, val path: String, override val displayName: String): Image {
        override val provider: String = oneDriveId
        var resourceId: String? = null

        var uriData = ""
        override val uri: String get() {
            return uriData
        }

        var thumbnailUriData = ""
        override val thumbnailUri: String get() {
            return thumbnailUriData
        }

        var timestampData = ""
        override val timestamp: String get() {
            return timestampData
        }

        /**
         * getBucket never sets sizeData, so images it creates report a size of 0.
         */
        var sizeData: Long = 0
        override val size: Long get() {
            return sizeData
        }
    }
}
