/*
 * Drives the image selection screen. It loads the selection view from the design API and keeps the
 * screen's state in an immutable Model that is mirrored into the navigation route. Built from
 * parameters, it pushes a route and runs the query; onViewDataUpdate then folds the response into
 * properties, updates the route payload and redraws. Built from a Model, it pushes a route without
 * querying. whenDone sends the chosen set to the configurator or to image sorting, and
 * createImages reads size and EXIF data for local images, registers them with the gallery API and
 * links the returned ids to them.
 */
package com.caltabex.designerapp.ui.sections.articleselection.imagepicker

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.util.TypedValue
import androidx.exifinterface.media.ExifInterface
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.controllers.ConfiguratorController
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.Gallery
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetImageSelectionViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetImageSelectionViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.CreateImageRequestItem
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.CreateImagesRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.GalleryImageExifData
import com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.PresignedUrlsMode
import com.caltabex.designerapp.network.Network
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.LoadingIndicator
import com.caltabex.designerapp.ui.sections.articleselection.imagesorting.ImageSorting
import com.caltabex.designerapp.ui.support.ViewQuery
import com.caltabex.designerapp.utils.getMimeType
import com.caltabex.designerapp.utils.sha1
import com.caltabex.designerapp.utils.toFloatOrNullFromFraction
import com.caltabex.imagepicker.ImagePickerView
import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.imagepicker.providers.share.Share
import com.caltabex.uiblocks.navigation.NavigationTarget
import com.caltabex.uiblocks.utils.CoroutinesHelper
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

open class ImagePicker : NavigationTarget, ViewQuery<GetImageSelectionViewResponse>
{
    /**
     * Immutable snapshot of the screen's state, used as the route payload and to rebuild the
     * screen; changes go through copy, which keeps resultUUID, while a Model built without one
     * gets a fresh random UUID.
     */
    data class Model(
        val viewData: GetImageSelectionViewResponse?,
        val fromAction: ActionType?,
        val categoryId: String?,
        val articleId: String?,
        val projectKey: String?,
        val scrollPercent: Float,
        val images: List<String>,
        val bucketRoute: List<String>,
        val selection: List<String>,
        val flagInitial: Boolean?,
        val usedImages: List<String>,
        val createdImages: Set<String> = emptySet(),
        val singleImageMode: Boolean = false,
        val resultUUID: UUID = UUID.randomUUID()
    )
    companion object {
        /**
         * Sent as RequestVersion only by the category and article query; the project key query
         * leaves it out.
         */
        const val SALIENCY_VERSION: Int = 2

        suspend fun staticQuery(fromAction: ActionType?, categoryId: String?, articleId: String?) =
            Design.apiDesignerGetImageSelectionViewPOST(
                GetImageSelectionViewRequest(
                    Action = fromAction,
                    CategoryId = categoryId,
                    ConfiguratorId = articleId,
                    RequestVersion = SALIENCY_VERSION
                )
            )

        /**
         * Used when a project key is present; no category or article is sent.
         */
        suspend fun staticQuery(fromAction: ActionType?, projectKey: String?) =
            Design.apiDesignerGetImageSelectionViewPOST(
                GetImageSelectionViewRequest(
                    Action = fromAction,
                    ProjectKey = projectKey
                )
            )

        /**
         * Lives in the companion, so one value is shared by every ImagePicker instance.
         */
        var shareProvider: Share? = null
    }

    open class Match(
        val rect: android.graphics.Rect, // left, top, right, bottom
        val isFace: Boolean
    )

    val itemList = mutableListOf<ImagesProvider>()
    val loadingIndicator = LoadingIndicator(context)
    private var isModal = false
    /**
     * Stays null until the view is attached; grantedPermission waits for it to become non-null.
     */
    var imagePickerView: ImagePickerView? = null
    override var viewData: GetImageSelectionViewResponse? = null
    /**
     * Default state; both constructors overwrite it in their bodies, after the init block has
     * already run with it.
     */
    var properties = Model(null, null, null, null, null, 0F, listOf(), listOf(), listOf(), null, listOf())
    var moreOptionsValue = false
    /**
     * Token from the navigation busy state, set in query and released in onViewDataUpdate; null
     * when none is held.
     */
    var busyId: UUID? = null

    /**
     * Runs after the super call and before either constructor body, so the render and unmount
     * lambdas receive this while properties still holds the default Model.
     */
    init {
        mount(ImagePickerMount)
        animateNavigateInto(ImagePickerAnimateIn)
        animateNavigateOut(ImagePickerAnimateOut)
        render(ImagePickerRenderLambda(this))
        unmount(ImagePickerUnmountLambda(this))
    }

    constructor(
        context: Context,
        fromAction: ActionType?,
        categoryId: String?,
        articleId: String?,
        projectKey: String?,
        flagInitial: Boolean? = null,
        usedImages: List<String>? = null
    ): super(context)
    {
        // viewData is still null here, so the Model starts without a response; the query result
        // arrives later through onViewDataUpdate.
        properties = Model(
            viewData,
            fromAction,
            categoryId,
            articleId,
            projectKey,
            0F,
            emptyList(),
            emptyList(),
            emptyList(),
            flagInitial,
            usedImages.orEmpty()
        )
        // The route is pushed only after properties is set, because the current Model is its
        // payload.
        setupRoute()
        runQuery()
    }

    constructor(
        context: Context,
        model: Model
    ): super(context)
    {
        // Restores a saved state and reuses its viewData instead of querying again; a new route is
        // still pushed for it.
        properties = model
        viewData = model.viewData
        setupRoute()
    }

    @JvmName("setViewDataAny")
    fun setViewData(viewData: Any?) {
        // Unchecked cast: a non-null value of another type throws ClassCastException.
        this.viewData = viewData as GetImageSelectionViewResponse?
    }

    open fun isModal(): Boolean = isModal

    open fun setupRoute() {
        routeId = Domain.Routes.push(Domain.Routes.Targets.IMAGE_PICKER, properties)
    }

    fun grantedPermission(result: Boolean) {
        CoroutinesHelper.background {
            // Polls every 15 ms on a background coroutine until the view exists, so a permission
            // result that arrives before the view is not lost.
            while (imagePickerView == null) delay(15)
            imagePickerView?.grantedPermission(result)
        }
    }

    override fun onViewDataUpdate() {
        // Releases the busy token taken in query.
        busyId?.let {
            MainActivity.navigation.releaseBusy(it)
            busyId = null
        }

        // Keeps the route payload in step with the latest response, so a screen rebuilt from the
        // route's Model shows it without querying.
        properties = properties.copy(viewData = viewData)
        routeId?.let { Domain.Routes.update(id = it, payload = properties) }

        dispatchUpdate()
    }

    fun back() {
        MainActivity.navigation.back()
    }

    override suspend fun query() = run {
        // Navigation stays busy until the response reaches onViewDataUpdate.
        busyId = MainActivity.navigation.busy

        // A project key takes precedence; categoryId and articleId are ignored while it is set.
        if (properties.projectKey != null) {
            staticQuery(properties.fromAction, properties.projectKey)
        } else {
            staticQuery(properties.fromAction, properties.categoryId, properties.articleId)
        }
    }

    open suspend fun whenDone(imageSet: Set<String>) {
        loadingIndicator.show()

        // Any finish action other than SORT_IMAGES, including a missing view or button, goes to
        // the configurator.
        if (viewData?.FinishButton?.ActionType != ActionType.SORT_IMAGES) {
            val params = ConfiguratorController.Params(
                imageSet = imageSet,
                categoryId = properties.categoryId,
                articleId = properties.articleId,
                settings = listOf()
            )
            ConfiguratorController.staticQuery(params).let { r ->
                ConfiguratorController.nextStep(context = context, params = params, response = r, imageSet = imageSet)
            }
            loadingIndicator.hide()
        } else {
            ImageSorting.staticQuery(properties.projectKey, properties.fromAction).let { r ->
                if (r.S != ResponseStatus.OK) {
                    loadingIndicator.hide()
                    return
                }

                // selection orders the set by each image's sortIndex in Domain.Image.link; ids
                // with no link or no index come first, since sortedBy places null keys first.
                val sortingModel = ImageSorting.Model(
                    viewData = r,
                    fromAction = properties.fromAction,
                    categoryId = properties.categoryId,
                    articleId = properties.articleId,
                    projectKey = properties.projectKey,
                    imageSet = imageSet,
                    selection = imageSet.sortedBy { Domain.Image.link[it]?.sortIndex }
                )

                // A single image skips the sorting screen and runs the next action directly.
                if(imageSet.size == 1) {
                    ImageSorting.doNextAction(context, r.NextActionType, sortingModel)
                } else {
                    // Showing the screen touches views, so it switches to the main dispatcher.
                    withContext(Dispatchers.Main) {
                        (context as? MainActivity)?.showImageSorting(this@ImagePicker, sortingModel)
                    }
                }
            }
        }
    }

    /**
     * Returns the gallery ids of created images that match a local image; uris absent from
     * Domain.Image.map or that throw while read are left out.
     */
    suspend fun createImages(sourceUris: List<String>): Set<String> {
        val requestItems = mutableListOf<CreateImageRequestItem>()

        val names = mutableMapOf<String, Domain.Image>()
        // This busy token covers only the local reading and is released before the network
        // request.
        val busy = MainActivity.navigation.busy

        sourceUris.forEach { uri ->
            try {
                val image = Domain.Image.map[uri] ?: return@forEach

                val mimeType = getMimeType(image.uri)

                // Only PNG keeps its own extension; every other type, including an unknown one, is
                // named .jpg.
                val fileExtension: String = if (mimeType == "image/png") {
                    "png"
                } else {
                    "jpg"
                }

                // The name is the SHA-1 of the image name, so images with equal names get equal
                // hashes and need the prefix loop.
                var calcName = image.name.sha1() + "." + fileExtension
                var nameIndex = 2

                // prefix a counter until the name is unique within this upload
                while (names.containsKey(calcName.lowercase())) {
                    // Example: if abc.jpg is taken the name becomes 2_abc.jpg; if that is also
                    // taken it becomes 3_2_abc.jpg, since each prefix stacks on the previous
                    // attempt.
                    calcName = nameIndex++.toString() + "_" + calcName
                }

                image.nameForApi = calcName
                // Keys are lowercased, so collisions and the later match against names returned by
                // the API ignore case.
                names[calcName.lowercase()] = image

                val exifData: GalleryImageExifData = GalleryImageExifData()

                // A null stream skips this block and leaves width and height as they were for the
                // fallback below.
                context.contentResolver.openInputStream(Uri.parse(image.uri))?.use {
                    val exif = ExifInterface(it)

                    // Absent or unparseable attributes become null rather than failing the image.
                    exifData.Aperture       = exif.getAttribute("ApertureValue")?.toFloatOrNullFromFraction()
                    exifData.ColorSpace     = exif.getAttribute("ColorSpace")?.toIntOrNull()
                    exifData.ExposureTime   = exif.getAttribute("ExposureTime")?.toFloatOrNull()
                    exifData.FNumber        = exif.getAttribute("FNumber")?.toFloatOrNull()
                    exifData.FocalLength    = exif.getAttribute("FocalLength")?.toFloatOrNullFromFraction()
                    exifData.GpsLat         = exif.getAttribute("GPSAltitude")?.toFloatOrNull()
                    exifData.GpsLon         = exif.getAttribute("GPSLongitude")?.toFloatOrNull()
                    exifData.Iso            = exif.getAttribute("ISOSpeed")?.toIntOrNull()
                    exifData.LensMake       = exif.getAttribute("LensMake")
                    exifData.LensModel      = exif.getAttribute("LensModel")
                    exifData.Make           = exif.getAttribute("Make")
                    exifData.Model          = exif.getAttribute("Model")
                    exifData.Size           = image.size.toInt()
                    exifData.Software       = exif.getAttribute("Software")
                    exifData.XResolution    = exif.getAttribute("XResolution")?.toFloatOrNull()


                    // Missing tags give 0, which triggers the bitmap-bounds fallback.
                    image.width  = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0)
                    image.height = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0)

                    val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

                    // For orientation 6 or 8 the EXIF width and height are swapped before being
                    // sent, e.g. 4000 x 3000 becomes 3000 x 4000; other values keep them as read.
                    if (orientation == 6 || orientation == 8) {
                        val width = image.height
                        image.height = image.width
                        image.width  = width
                        Timber.d("Images load >> rotated ${image.name} ${image.width} x ${image.height}")
                    }

                    image.widthForApi  = image.width
                    image.heightForApi = image.height
                }

                // fall back to decoding only the bitmap bounds
                if(image.width == 0 || image.height == 0) {
                    // inJustDecodeBounds makes the decoder fill outWidth and outHeight without
                    // allocating pixels; no orientation swap is applied on this path.
                    context.contentResolver.openInputStream(Uri.parse(image.uri))?.use {
                        val options: BitmapFactory.Options = BitmapFactory.Options().apply {
                            inJustDecodeBounds = true
                        }

                        BitmapFactory.decodeResourceStream(
                            context.resources,
                            TypedValue(),
                            it,
                            Rect(),
                            options
                        )

                        image.height = options.outHeight
                        image.width  = options.outWidth
                        image.widthForApi  = image.width
                        image.heightForApi = image.height
                    }
                }

                Timber.d("Images load >> size ${image.name} ${image.width} x ${image.height}")

                // Saliency values are scaled by the API size: x 0.25 with widthForApi 4000 gives
                // SaliencyRegionX 1000; a null saliency makes all four region fields null.
                requestItems.add(CreateImageRequestItem(
                    Name = calcName,
                    Type = mimeType,
                    Width = image.widthForApi,
                    Height = image.heightForApi,
                    ExifData = exifData,
                    SaliencyRegionX = (image.saliency?.x?.times(image.widthForApi))?.toInt(),
                    SaliencyRegionY = (image.saliency?.y?.times(image.heightForApi))?.toInt(),
                    SaliencyRegionHeight = (image.saliency?.height?.times(image.heightForApi))?.toInt(),
                    SaliencyRegionWidth = (image.saliency?.width?.times(image.widthForApi))?.toInt()
                ))
            } catch (e: Throwable) {
                // images that cannot be read are left out of the request
            }
        }

        MainActivity.navigation.releaseBusy(busy)

        val request = CreateImagesRequest(
            FileInfos = requestItems.toTypedArray(),
            PresignedUrlsMode = PresignedUrlsMode.OMIT
        )

        val ids = mutableListOf<String>()

        var response = Gallery.apiGalleryImageCreatePOST(request)

        // retry while the request fails and the device is offline
        while (response.S != com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.ResponseStatus.OK) {
            // Retries once a second only while the device is offline; a failure while online
            // leaves the loop with that response.
            if (!Network.isNetworkConnected()) {
                delay(1000)

                response = Gallery.apiGalleryImageCreatePOST(request)
            } else {
                break
            }
        }

        // Returned items are matched back by lowercased name; items without an Id or whose name
        // matches no local image are skipped.
        response.Data?.forEach { createdItem ->
            val id = createdItem.Id ?: return@forEach
            val name = createdItem.Name ?: ""

            names[name.lowercase()]?.let { image ->
                ids += id
                // Links the gallery id to the local image; the sorting order in whenDone reads
                // sortIndex through this link.
                Domain.Image.link[id] = image
            }
        }
        (context as MainActivity).model.savePersistentData()

        return ids.toSet()
    }
}
