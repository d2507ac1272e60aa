/*
 * A picker screen that lets the user browse image providers and their buckets, keep a selection of
 * image ids and then fetch the chosen images. Mounting seeds the selection, then
 * getImagesFromProvider asks the current provider for a bucket and hands the result to
 * BucketSuccessHandler, while updateImages turns the current bucket into rows through
 * OnGetBuckets. Selected ids begin with their provider's id, and that prefix drives the
 * per-provider counts, logout deselection and the provider lookup in gatherImages. Screen
 * orientation is locked during each bucket load and during gathering. Back presses are captured so
 * that they first walk up the bucket tree.
 */
package com.caltabex.imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.RecyclerView
import com.caltabex.imagepicker.providers.Bucket
import com.caltabex.imagepicker.providers.Image
import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.imagepicker.providers.Utils
import com.caltabex.imagepicker.providers.dropbox.Dropbox
import com.caltabex.imagepicker.providers.googledrive.GoogleDrive
import com.caltabex.imagepicker.providers.googlephotos.GooglePhotos
import com.caltabex.imagepicker.providers.localstorage.LocalStorage
import com.caltabex.imagepicker.providers.onedrive.OneDrive
import com.caltabex.imagepicker.providers.share.Share
import kotlin.jvm.internal.Ref
import com.caltabex.imagepicker.rows.GalleryRow
import com.caltabex.imagepicker.rows.ProviderRow
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.components.ProgressBox
import com.caltabex.uiblocks.components.WarningBox
import com.caltabex.uiblocks.dp
import com.caltabex.uiblocks.navigation.Navigation
import com.caltabex.uiblocks.recycler.PadRow
import com.caltabex.uiblocks.recycler.RecyclerBlock
import com.caltabex.uiblocks.recycler.RowAdapter
import com.caltabex.uiblocks.recycler.RowController
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.uiblocks.utils.ImagesCache
import com.caltabex.uiblocks.utils.calculateColumns
import kotlinx.coroutines.delay
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * initialRoute is read positionally: element 0 picks the provider by id and element 1 is the
 * bucket id loaded at mount and again after a permission grant. onNetworkFailure receives a
 * callback that this view expects to be invoked once it may retry or continue.
 */
class ImagePickerView(
        context: Context,
        val providers: List<ImagesProvider>,
        val navigation: Navigation,
        val allowedExtensions: List<String>?,
        val initialSelection: List<String>,
        val usedImages: List<String>,
        val initialRoute: List<String>,
        var scrollPercent: Float,
        val singleImageMode: Boolean,
        val isModal: Boolean,
        val onScrollPercentChange: (Float) -> Unit,
        val onNetworkFailure: ((() -> Unit) -> Unit)
) : UIBlock(context) {

    /**
     * Only the bottom inset is used in this class, as the height of the trailing pad row in the
     * sources list.
     */
    var safePadding: SafePadding by UIBlockProperty(SafePadding(0f, 0f, 0f, 0f))
    var maxHeaderItems: Int by UIBlockProperty(5)
    var moreOptions: Boolean by UIBlockProperty(false)
    internal var nameEdited: String? = null

    internal var header: ImagePickerHeader? = null
    internal var sourcesRecycler: RecyclerBlock<RowController>? = null
    internal var providerHeader: UIBlock? = null
    internal var providersAndGalleries: UIBlock? = null
    internal var recycler: RecyclerBlock<RowController>? = null
    internal var progressBox: ProgressBox? = null
    internal var messageBox: ImagePickerMessageBox? = null
    internal var warningBox: WarningBox? = null
    internal var actionButton: UIBlock? = null
    /**
     * The bucket currently shown; onBack uses its parent to step up one level instead of leaving
     * the screen.
     */
    internal var currentBucket: Bucket? = null
    internal var scrollToPosition: Float? = null

    var signOut: String? = null
    var noImages: String? = null
    internal var singleImageModeFired: Boolean = false
    /**
     * Set to true after onDone has delivered images. While it is true, back leaves the screen
     * instead of walking up buckets. doOnReturn and choosing a provider row reset it.
     */
    private var imagesAlreadyGathered: Boolean = false
    var onDone: (List<Image>) -> Unit = {}
    var onSelectionChange: (List<String>) -> Unit = {}
    var onBucketChange: (List<String>) -> Unit = {}

    internal var selectedHeader: String? = null
    internal var lockOrientationId: UUID? = null
    internal var columnWidth = 0f
    internal var localStorage = LocalStorage(context, "", "", 0)
    /**
     * The update goes through a background hop and then back to the UI thread, so the recycler
     * refresh runs after onChanged returns rather than inside the notification.
     */
    internal val adapter = RowAdapter(context).apply {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                CoroutinesHelper.background {
                    CoroutinesHelper.ui {
                        recycler?.dispatchUpdate()
                    }
                }
            }
        })
    }
    /**
     * Unlike the image adapter above, the sources list refreshes synchronously inside the
     * notification.
     */
    internal val sourcesAdapter = RowAdapter(context).apply {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                sourcesRecycler?.dispatchUpdate()
            }
        })
    }
    internal var numColumns = 1

    /**
     * Chosen by the first route element. An empty route or an unknown id falls back to
     * localStorage. A Share provider replaces this choice during mount.
     */
    internal var provider: ImagesProvider =
            providers.firstOrNull { it.id == initialRoute.getOrNull(0) } ?: localStorage
    /**
     * Holds image ids that each start with their provider's id; several methods filter this list
     * with startsWith on that prefix.
     */
    internal var selection = mutableListOf<String>()
    var minimumSelection: Int by UIBlockProperty(2)

    // Shrinking the maximum drops the newest selected images above it.
    var maximumSelection: Int by UIBlockProperty(5) {
        // Removes from the end, so the latest additions go first. For example, 7 selected and a
        // new maximum of 5 removes the last two. The size check ends the loop at an empty list
        // when the new value is zero or negative.
        while (selection.size > it && selection.size > 0)
            selection.removeLast()
        it
    }
    /**
     * Cleared when gathering starts and set again when gathering is canceled or an image fails to
     * load.
     */
    internal var oneShot: Boolean = true
    internal var enabled: Boolean = true
    /**
     * Every id here is released on unmount and after a granted permission.
     */
    private val busyIds = mutableSetOf<UUID>()

    init {
        // Both assignments write shared static state, so every picker instance and every provider
        // sees the latest values.
        providerHeight = 48f
        ImagesProvider.allowedExtensions = allowedExtensions
        // onBack registers this handler again each time it handles back itself, so later presses
        // keep reaching it.
        navigation.captureBack { this.onBack() }
    }

    /**
     * Example: inside a sub-bucket whose images have not been gathered, back loads the parent
     * bucket's id. At a root bucket (no parent), with no bucket, or after gathering, it calls
     * navigation.back().
     */
    private fun onBack() {
        if (currentBucket != null) {
            if (currentBucket?.parent != null && !imagesAlreadyGathered) {
                navigation.captureBack { this.onBack() }
                getImagesFromProvider(currentBucket?.parent?.id)
                return
            }
        }
        navigation.back()
    }

    /**
     * Does nothing when local storage is already the provider. This keeps the error paths that
     * call it from reloading the same root over and over.
     */
    private fun gotoLocalStorage() {
        if (provider.id != localStorage.id) {
            provider = localStorage
            getImagesFromProvider(null)
            dispatchUpdate()
        }
    }

    init {
        mount {
            // Seeds the selection from initialSelection and gives each provider the network
            // failure callback. For a Share provider, it drops stale ids carrying its prefix and
            // adds its images only on the first mount in the process, through the shared
            // firstViewShared flag. It also makes that provider current, so the load below starts
            // there; with several Share providers, the last one in the list wins.
            fun addDefaultProviders() {
                selection.addAll(initialSelection)

                providers.forEach { mProvider ->
                    mProvider.onNetworkFailure = onNetworkFailure
                    when (mProvider) {
                        is Share -> {
                            selection.removeAll { it.startsWith(mProvider.id) }
                            if (firstViewShared) {
                                selection.addAll(mProvider.images.map { x -> x.id })
                                firstViewShared = false
                            }
                            provider = mProvider
                            updateSelectedProvidersItems()
                            providerHeader?.dispatchUpdate()
                            onSelectionChange(selection)
                        }
                    }
                }
                Timber.d("Selection >> initial:  ${selection.joinToString()}")
            }

            addDefaultProviders()

            style { flex = 1f }
            // Runs after addDefaultProviders, so it loads from whichever provider is current at
            // that point, using the second route element as the bucket id.
            getImagesFromProvider(initialRoute.getOrNull(1))
            layout.addOnLayoutChangeListener(ImagePickerLayoutListener(this@ImagePickerView, this, context))
        }
        unmount {
            busyIds.forEach {
                navigation.releaseBusy(it)
            }
        }
        // Coming back to this screen allows back presses to walk the bucket tree again.
        doOnReturn {
            imagesAlreadyGathered = false
        }
    }

    /**
     * Counts selected ids by provider prefix. Example: ["a:1", "a:2", "b:9"] gives provider "a" a
     * count of 2 and provider "b" a count of 1. Only the six listed provider types get their
     * counts written; any other type keeps its value.
     */
    internal fun updateSelectedProvidersItems() {
        dispatchUpdate()
        providers.forEach { p ->
            var count = selection.filter { selImages ->
                selImages.startsWith(p.id)
            }.size
            when (p) {
                is LocalStorage -> {
                    p.selected = count
                }
                is Share -> {
                    p.selected = count
                }
                is GoogleDrive -> {
                    p.selected = count
                }
                is GooglePhotos -> {
                    p.selected = count
                }
                is OneDrive -> {
                    p.selected = count
                }
                is Dropbox -> {
                    p.selected = count
                }
            }
        }
    }

    /**
     * Rebuilds the image rows, starting with a 4dp pad row, and passes them to OnGetBuckets for
     * the current bucket; with no current bucket nothing is requested. Logout is offered only when
     * a signOut label is set and the provider is neither local storage nor Share. Logging out
     * drops that provider's selected ids, signs out and returns to local storage.
     */
    internal fun updateImages() {
        val rows = mutableListOf<RowController>(PadRow(context, 4f))
        signOut?.let {
            if (provider !is LocalStorage && provider !is Share) {
                header?.hasLogout = true
                header?.labelLogout = it
                header?.onLogout = {
                    deselectAllCurrentGallery(provider.id)
                    provider.logOut()
                    gotoLocalStorage()
                }
            } else {
                header?.hasLogout = false
            }
        }

        var imageCount = 0
        val onGetBuckets = OnGetBuckets(rows, this, Ref.IntRef(), Ref.IntRef())

        // A throwing bucket listing hides the progress box, shows the message and falls back to
        // local storage.
        try {
            currentBucket?.getBuckets(onGetBuckets)
        } catch (e: Throwable) {
            progressBox?.hide()
            e.message?.let { showError(it) }
            gotoLocalStorage()
            dispatchUpdate()
        }
    }

    /**
     * Builds the sources list: one ProviderRow per provider, then one GalleryRow per local gallery
     * bucket, then a pad row as tall as the bottom safe padding. Picking a provider clears the
     * bucket and header name and loads that provider's root.
     */
    internal fun updateProvidersAndGalleries() {
        updateSelectedProvidersItems()
        providerHeader?.dispatchUpdate()
        localStorage.getGalleryBuckets { buckets ->
            sourcesAdapter.setItems(mutableListOf<RowController>().apply {
                providers.forEach {
                    add(ProviderRow(context,
                            it.label,
                            it.icon,
                            it.svgIcon,
                            it.selected) {
                        selectedHeader = null
                        currentBucket = null

                        provider = it

                        imagesAlreadyGathered = false

                        hideSources()
                        getImagesFromProvider(null)

                        dispatchUpdate()
                    })
                }
                buckets.forEach { bucket ->
                    add(GalleryRow(context,
                            bucket.name,
                            (Localization
                                    .getCorrectForm(bucket.count, "numberOfImages")
                                    ?: "${bucket.count} photos"),
                            bucket.thumbnailUrl.orEmpty()) {

                        // Tapping the bucket already shown only rebuilds rows from the loaded
                        // bucket and clears the header name. Any other gallery switches to local
                        // storage and loads that bucket by id.
                        val isCurrentBucket = currentBucket?.id == bucket.id
                        selectedHeader = if (isCurrentBucket) null else bucket.name

                        provider = localStorage
                        currentBucket = bucket
                        hideSources()
                        if (isCurrentBucket) updateImages()
                        else {
                            getImagesFromProvider(bucket.id)
                        }
                    })
                }
                add(PadRow(context, safePadding.bottom))
            }.toList())
            sourcesAdapter.dataSetChanged()
        }
    }

    /**
     * Parses a year-month-day string and formats it as weekday, day, month name and year in the
     * locale built from Localization.language. A blank input, an unparsable input or a null parse
     * result all return an empty string.
     */
    internal fun timeStampToString(timeStamp: String): String {
        val lang = Localization.language
        if (timeStamp.isBlank()) {
            return ""
        } else {
            try {
                val sdfInput = SimpleDateFormat("yyyy-MM-dd", Locale("${lang}"))
                val date = sdfInput.parse(timeStamp)

                val today = Date()
                val diff = TimeUnit.MILLISECONDS.toDays(today.time - (date?.time ?: 0L))
                if (date == null) return ""
                return SimpleDateFormat("EEEE, dd MMMM yyyy", Locale("${lang}")).format(date) ?: ""
            } catch (e: Exception) {
                return ""
            }
        }
    }

    /**
     * Reports the route as [provider id, bucket id], dropping a null bucket id. This is the same
     * shape that initialRoute is read in.
     */
    internal fun getImagesFromProvider(bucketId: String?) {

        onBucketChange(listOfNotNull(provider.id, bucketId))

        // The orientation stays locked while loading. onSuccess and onError release it; a network
        // error releases it once the connection is back, before the retry locks again.
        val lockId = (context as? Activity)?.let { Global.setLockScreenOrientation(it) }
        lockOrientationId = lockId

        // Set by the progress box's cancel button. A canceled load still completes, but its result
        // is discarded: the progress box hides and the action button is enabled again.
        var canceled = false

        val onProgress: (Float) -> Unit = { percent: Float ->
            progressBox?.cancelCallback = {
                canceled = true
            }
            Timber.d("ImagePicker >> progressBox 3 (getImagesFromProvider)")
            progressBox?.show(percent)
        }
        val onSuccess = { bucket: Bucket? ->
            if (!canceled) {
                // also names the album in the header
                BucketSuccessHandler(Ref.BooleanRef(), this)(bucket)
            } else {
                progressBox?.hide()
                resetActionButton()
            }
            lockId?.let { uuid ->
                (context as? Activity)?.let { activity -> Global.releaseLockScreenOrientation(activity, uuid) }
            }
            Unit
        }
        // Detection is by substring. A "network error" message waits for the failure handler's
        // callback, which releases this lock and retries the same bucket, and that retry takes a
        // new lock.
        val onError = { error: String? ->
            if (error?.contains("network error") == true) {
                onNetworkFailure {
                    lockId?.let { uuid ->
                        (context as? Activity)?.let { activity -> Global.releaseLockScreenOrientation(activity, uuid) }
                    }
                    getImagesFromProvider(bucketId)
                }
            } else {
                lockId?.let { uuid ->
                    (context as? Activity)?.let { activity -> Global.releaseLockScreenOrientation(activity, uuid) }
                }

                progressBox?.hide()
                error?.let { showError(it) }
                // Any other error shows the message and falls back to the local storage root,
                // unless the local storage root itself failed.
                if (provider.id != localStorage.id || bucketId != null) {
                    provider = localStorage
                    getImagesFromProvider(null)
                }
                dispatchUpdate()
            }
            Unit
        }

        // Exceptions thrown synchronously by getBucket take the same path as reported errors.
        try {
            provider.getBucket(
                    bucketId,
                    onProgress,
                    onSuccess,
                    onError
            )
        } catch (e: Throwable) {
            onError(e.message)
        }
    }

    /**
     * The sources list is rebuilt first, and the header switch and the animation follow 500 ms
     * later on the UI thread.
     */
    internal fun showSources() {
        updateProvidersAndGalleries()
        CoroutinesHelper.background {
            delay(500)
            CoroutinesHelper.ui {
                header?.switched = true
                providersAndGalleries?.dispatchUpdate()
                ShowSourcesAnimation(this@ImagePickerView)()
            }
        }
    }

    /**
     * The header flag flips right away, and the refresh and animation follow 100 ms later.
     */
    internal fun hideSources() {
        header?.switched = false
        CoroutinesHelper.background {
            delay(100)
            CoroutinesHelper.ui {
                providersAndGalleries?.dispatchUpdate()
                actionButton?.dispatchUpdate()
                hideSourcesAnimation()
            }
        }
    }

    private fun showError(errorMessage: String) {
        warningBox?.show(errorMessage)
    }

    /**
     * After the bucket refreshes, the same bucket id is loaded again through the normal load path.
     */
    private fun refreshBucket() {
        currentBucket?.refresh {
            getImagesFromProvider(currentBucket?.id)
        }
    }

    /**
     * Can be reached from the IO coroutine in gatherImages, so the view refresh is posted to the
     * UI thread. The selection listener is called right away with the live list.
     */
    private fun deselectAllCurrentGallery(providerId: String) {
        selection.removeAll {
            it.startsWith(providerId)
        }
        CoroutinesHelper.ui {
            updateSelectedProvidersItems()
            providerHeader?.dispatchUpdate()
            actionButton?.dispatchUpdate()
            updateImages()
        }
        onSelectionChange(selection)
    }

    /**
     * On grant, busy markers are released and the initial bucket loads again. On denial, a
     * non-cancelable dialog offers to open this app's system settings page.
     */
    fun grantedPermission(result: Boolean) {
        if (result) {
            busyIds.forEach {
                navigation.releaseBusy(it)
            }

            getImagesFromProvider(initialRoute.getOrNull(1))
        } else {
            CoroutinesHelper.ui {
                val builder = AlertDialog.Builder(context)
                builder.setMessage(Localization.getLocalization("request_storage_permissions_manually"))
                builder.setCancelable(false)
                builder.setPositiveButton(Localization.getLocalization("permit_manually")) { di, _ ->
                    di.dismiss()
                    val intent = Intent()
                    // This is the standard Android application-details settings action, and the
                    // package URI names this app's package.
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.data = Uri.fromParts("package", context.packageName, null)
                    context.startActivity(intent)
                }
                builder.setNegativeButton(Localization.getLocalization("cancel"), null)

                builder.show()
            }
        }
    }

    /**
     * Enables the action button again and redraws it along with the view.
     */
    private fun resetActionButton() {
        enabled = true
        actionButton?.dispatchUpdate()
        dispatchUpdate()
    }

    /**
     * Works through a copy of the selection in order and looks up each image's provider by the
     * text before the first ":". The loop stops when the queue is empty, when the user cancels, or
     * when the view is unmounted. onDone runs only for a run that finished without cancel while
     * still mounted.
     */
    fun gatherImages() {
        oneShot = false
        progressBox?.show(0f)

        val lockId = (context as? Activity)?.let { Global.setLockScreenOrientation(it) }
        lockOrientationId = lockId

        CoroutinesHelper.io {
            var imgIndex = 0f
            val images = mutableListOf<Image>()
            val selSrc = mutableListOf<String>().apply { addAll(selection) }
            var isNetwork = false
            var canceled = false

            progressBox?.cancelCallback = {
                canceled = true
                oneShot = true
            }

            while (selSrc.size > 0 && !canceled && mounted) {
                // Wait until the network failure handler reports the connection back.
                while (isNetwork && !canceled) {
                    delay(50)
                }

                val sourceId = selSrc.firstOrNull()
                val image: Image? = if (sourceId != null) {
                    // Example: "p:42" gives prefix "p". An id with no matching provider is
                    // requested from localStorage.
                    val prefix = sourceId.split(":").first()
                    val source = providers.firstOrNull { it.id == prefix } ?: localStorage
                    // One failing image stops the whole run and deselects every image of that
                    // provider. Two known message fragments map to localized texts and refresh the
                    // current bucket; any other message is shown as is.
                    try {
                        source.getImage(sourceId)
                    } catch (e: Throwable) {
                        progressBox?.hide()
                        canceled = true
                        oneShot = true
                        deselectAllCurrentGallery(prefix)
                        e.message?.let { err ->
                            when {
                                err.contains("Failed to load resource") -> {
                                    showError(Localization.getLocalization("failed_load_resource") ?: "Failed to load resource")
                                    refreshBucket()
                                }
                                err.contains("404") -> {
                                    showError(Localization.getLocalization("image_not_found") ?: "Image not found")
                                    refreshBucket()
                                }
                                else -> showError(err)
                            }
                        }
                        null
                    }
                } else {
                    null
                }

                if (!canceled) {
                    if (image != null) {
                        // Computed before the index grows, against the full selection size. With 4
                        // images the shown values are 0, 25, 50 and 75.
                        val progress = (imgIndex * 100f) / selection.size
                        imgIndex += 1f
                        images += image
                        ImagesCache.cacheThumbnail(context, image.thumbnailUri.orEmpty())
                        selSrc.removeAt(0)

                        if (!canceled) Timber.d("ImagePicker >> progressBox 2")
                        progressBox?.show(progress)
                    } else if (!Utils.isNetworkConnected(context)) {
                        isNetwork = true
                        onNetworkFailure { isNetwork = false }
                    }
                } else {
                    resetActionButton()
                }
            }
            selSrc.clear()

            if (!mounted || canceled) Timber.d("ImagePicker >> canceled")
            else {
                // Marking the images as gathered makes back leave the screen. onDone gets the
                // images in selection order.
                imagesAlreadyGathered = true
                onDone(images)
                progressBox?.hide()
            }
            // The lock is released on every exit from the loop, whether the run was canceled,
            // unmounted or completed.
            lockId?.let { uuid ->
                (context as? Activity)?.let { activity -> Global.releaseLockScreenOrientation(activity, uuid) }
            }
        }

    }

    /**
     * Insets of the screen area, in the same units that the pad rows take.
     */
    class SafePadding(
            val top: Float,
            val left: Float,
            val bottom: Float,
            val right: Float
    ) {
        /**
         * Takes the larger side inset. For example, left 0 and right 24 give 24.
         */
        val horizontal get() = max(left, right)
    }

    /**
     * These vars are shared by every picker instance in the process.
     */
    companion object {
        const val MARGIN_TO_SCROLL_OVER_CONTINUE_BUTTON = 96f
        const val REQUEST_IMAGES_PERSMISSIONS = 1

        // Defaults. Overridable from extern.

        var aspect = true
        var orderByAsc = true
        var providerHeight = 48f
        /**
         * Cleared after the first mount with a Share provider, so later mounts skip adding Share
         * images to the selection.
         */
        var firstViewShared = true

        /**
         * Creates the picker, adds it to the parent, and then runs config on it. Callers use
         * config to set callbacks such as onDone and the text labels.
         */
        fun RenderInto(parent: UIBlock,
                       providers: List<ImagesProvider>,
                       navigation: Navigation,
                       allowedExtensions: List<String>?,
                       initialSelection: List<String>,
                       usedImages: List<String>,
                       initialRoute: List<String>,
                       initialScrollPercent: Float,
                       singleImageMode: Boolean,
                       isModal: Boolean,
                       onScrollPercentChange: ((Float) -> Unit),
                       onNetworkFailure: ((() -> Unit) -> Unit),
                       config: ImagePickerView.() -> Unit
        ): ImagePickerView {
            val view = parent.addIndexed(
                    ImagePickerView(
                            parent.context,
                            providers,
                            navigation,
                            allowedExtensions,
                            initialSelection,
                            usedImages,
                            initialRoute,
                            initialScrollPercent,
                            singleImageMode,
                            isModal,
                            onScrollPercentChange,
                            onNetworkFailure
                    )
            )
            config(view)
            return view
        }
    }
}
