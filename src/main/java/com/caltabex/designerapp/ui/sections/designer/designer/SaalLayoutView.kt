package com.caltabex.designerapp.ui.sections.designer.designer

import android.content.Context
import android.content.SharedPreferences
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetPageResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageDataInfo
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayout
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayoutObject
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayoutObjectType
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import kotlin.jvm.internal.Ref
import kotlin.math.max

fun UIBlock.SaalLayoutView(config: SaalLayoutView.() -> Unit): SaalLayoutView {
    val view = addIndexed(SaalLayoutView(this.context))
    // config runs after addIndexed, so the view is already added.
    view.config()
    return view
}

class SaalLayoutView(context: Context): UIBlock(context) {

    companion object {
        var failedImageList : MutableList<Pair<String, Int>> = mutableListOf()
        var addImagesLabel = ""
    }

    // Preferences stored under the app's package name.
    val sharedPref : SharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    var dropped = false

    /** Width of the page on screen, in dp. */
    var widthInDp by UIBlockProperty(100f)

    // Height follows the page's aspect ratio (width / height), or 1 if there is no layout.
    var heightInDp: Float
        get() = widthInDp / (page?.JsonData?.Layout?.let { (it.Width ?: 1f) / (it.Height ?: 1f) } ?: 1f)
        set(value) {
            // Inverse of the getter: width = height * (layout width / layout height). With a 2000
            // x 1000 layout, setting 50 dp gives a width of 100 dp.
            widthInDp = value * (page?.JsonData?.Layout?.let { (it.Width ?: 1f) / (it.Height ?: 1f) } ?: 1f)
        }

    /** Object data modeling the page, or null if page data has not been set. */
    var page by UIBlockProperty<GetPageResponse?>(null)

    /** The widget shown for an empty page. */
    internal var emptyPageWidget: UIBlock? = null

    var showEmptyPage by UIBlockProperty(false) { show: Boolean ->
        emptyPageWidget?.style {
            // The empty-page widget is hidden through alpha, so it stays in the layout.
            alpha = if (show) 1f else 0f
        }
        // The returned value is what the property stores.
        show
    }

    /** Invoked when an image has been selected on the page. */
    var onSelectImage: ((idFromPage: String, metadata: Domain.Image) -> Unit)? = null

    /** Invoked when text has been selected on the page. */
    var onSelectText: ((id: String, content: String) -> Unit)? = null

    /** Invoked when a clip-art object on the page has been tapped. */
    var onSelectClipart: ((id: String) -> Unit)? = null

    /** Invoked when an image on the page has been long pressed. */
    var onLongPressImage: ((id: String, view: UIBlock) -> Unit)? = null

    /** Invoked when an image on the page has been moved by the user. */
    var onMoveImage: ((image: LayoutItemLocator, metadata: String) -> Unit)? = null

    /** Invoked when an empty page has been rendered. */
    var onEmptyPage: (() -> Unit)? = null

    /** Overlay blocks shown on the page. */
    val overlays = mutableListOf<UIBlock>()

    // Callbacks & rendering logic

    /** Scales the specified pixel value according to how big the page is relative to a UIBlock in the designer. */
    private fun scaleValue(scale: Float, value: Float?) = (value ?: 0f) * scale

    init {
        val lastInfo = Ref.ObjectRef<PageDataInfo?>()
        val lastPageLayout = Ref.ObjectRef<PageLayout?>()

        val borderColorLine = Ref.ObjectRef<Int?>()

        mount { }

        render {
            var hasImage = false
            // Nothing is rendered until the layout has a height and the info is present. Below this,
            // jsonData and info are unwrapped with !!.
            if (page?.JsonData?.Layout?.Height != null && page?.JsonData?.Info != null) {
                page?.let { pageResponse ->
                    val layout = pageResponse.JsonData!!.Layout!!
                    val info = pageResponse.JsonData!!.Info!!

                    val width = layout.Width ?: 1f
                    val height = layout.Height ?: 1f

                    val isCoverPage = pageResponse.JsonData!!.Info?.IsCover ?: false

                    // Set the page scale
                    val aspectRatio = width / height
                    val pageHeightInDp = widthInDp / aspectRatio
                    // Both sides keep the same aspect ratio, so the longer sides give the
                    // dp-per-layout-unit factor. A 2000 x 1000 layout at 100 dp wide gives 50 dp
                    // high and a scale of 100 / 2000 = 0.05.
                    val pageScale = max(widthInDp, pageHeightInDp) / max(width, height)

                    // Adds a layout object (and, recursively, its children) to the given parent
                    var addPageLayoutObject: (UIBlock, PageLayoutObject) -> Unit = { _, _ -> }
                    // Declared first as a no-op var so this lambda can pass itself into
                    // styleObject, which adds children recursively.
                    addPageLayoutObject = { parent, obj ->
                        if (obj.Type == PageLayoutObjectType.IMAGE) {
                            hasImage = true
                        }
                        val block = UIBlock(context)
                        parent.layout.addView(block.layout)
                        styleObject(block, pageScale, addPageLayoutObject, obj)
                    }

                    // Set page size
                    style {
                        this.width = widthInDp
                        this.height = pageHeightInDp
                    }

                    // Layout objects (image boxes, texts, cliparts, ...) and the page info (spine, fold,
                    // overlays) are drawn as two layers; each layer keeps track of the last pageLayout
                    // and pageDataInfo objects it drew.
                    val emptyPage = Ref.BooleanRef()
                    val objectRenderer = Ref.ObjectRef<(UIBlock, PageLayoutObject) -> Unit>()
                    objectRenderer.element = PageLayoutObjectRenderer(emptyPage, this@SaalLayoutView, pageScale, objectRenderer, pageResponse, context, layout, borderColorLine)
                    renderChildren(PageLayoutRenderer(lastPageLayout, layout, objectRenderer, lastInfo, info, this@SaalLayoutView, height, emptyPage, pageScale, borderColorLine, isCoverPage, width, pageHeightInDp))
                }
            }
        }
    }

}

    /** Styles, assigns callbacks, and renders the children of a background/rectangle object. */
    internal fun styleObject(ui: UIBlock, scale: Float, addPageLayoutObject: (UIBlock, PageLayoutObject) -> Unit, obj: PageLayoutObject,  postRender: (()->Unit)? = null) {
        // Assign callbacks
        ui.onDrag { }

        // Style
        ui.style {
            // Absolute positioning places each object by its scaled x and y, so siblings don't
            // shift one another.
            positionType = YogaPositionType.ABSOLUTE

            // Calculate position via designer page scale and rotation value
            left = scaleValue(scale, obj.X)
            top = scaleValue(scale, obj.Y)
            // Rotation and mirroring happen around the top-left corner. The translations below
            // move the box back into place.
            pivotX = 0f
            pivotY = 0f
            var objWidth = scaleValue(scale, obj.Width)
            var objHeight = scaleValue(scale, obj.Height)

            val mirrorHorizontally = obj.MirrorHorizontal == true
            val mirrorVertically = obj.MirrorVertical == true

            if (obj.Type == PageLayoutObjectType.IMAGE) {
                // Set image
                val rotation = obj.ImageRotation ?: 0f
                ui.layout.rotation = rotation

                // For quarter turns the box is sized before rotating, so width and height swap. A
                // 200 x 100 image becomes a 100 x 200 box that reads 200 x 100 after rotation.
                if (rotation == 90f || rotation == 270f) {
                    objWidth = objHeight
                    objHeight = scaleValue(scale, obj.Width)
                }

                // Only exactly 90, 180 and 270 get rotation offsets; any other angle uses the else
                // offsets. At 180 the box lands in [-w, 0] x [-h, 0], and the translation moves it
                // back. Mirroring an axis flips it back on its own, so that axis gets no offset.
                when (rotation) {
                    90f -> {
                        scaleX = if (mirrorHorizontally) -1f else 1f
                        translationX = if (mirrorHorizontally) 0f else objHeight
                        scaleY = if (mirrorVertically) -1f else 1f
                        translationY = if (mirrorVertically) objWidth else 0f
                    }
                    180f -> {
                        scaleX = if (mirrorHorizontally) -1f else 1f
                        translationX = if (mirrorHorizontally) 0f else objWidth
                        scaleY = if (mirrorVertically) -1f else 1f
                        translationY = if (mirrorVertically) 0f else objHeight
                    }
                    270f -> {
                        scaleX = if (mirrorHorizontally) -1f else 1f
                        translationX = if (mirrorHorizontally) objHeight else 0f
                        scaleY = if (mirrorVertically) -1f else 1f
                        translationY = if (mirrorVertically) 0f else objWidth
                    }
                    else -> {
                        scaleX = if (mirrorHorizontally) -1f else 1f
                        // A flip alone maps [0, w] to [-w, 0], so it is shifted right by the
                        // width.
                        translationX = if (mirrorHorizontally) objWidth else 0f
                        scaleY = if (mirrorVertically) -1f else 1f
                        translationY = if (mirrorVertically) objHeight else 0f
                    }
                }
            } else {
                ui.layout.rotation = obj.Rotation ?: 0f
                scaleX = if (mirrorHorizontally) -1f else 1f
                scaleY = if (mirrorVertically) -1f else 1f

                // Non-image objects keep their unswapped size and read obj.rotation, not
                // imageRotation.
                when (obj.Rotation) {
                    90f -> {
                        translationX = if (mirrorVertically) objHeight else 0f
                        translationY = if (mirrorHorizontally) objWidth else 0f
                    }
                    180f -> {
                        translationX = if (mirrorHorizontally) -objWidth else 0f
                        translationY = if (mirrorVertically) -objHeight else 0f
                    }
                    270f -> {
                        translationX = if (mirrorVertically) -objHeight else 0f
                        translationY = if (mirrorHorizontally) -objWidth else 0f
                    }
                    else -> {
                        translationX = if (mirrorHorizontally) objWidth else 0f
                        translationY = if (mirrorVertically) objHeight else 0f
                    }
                }
            }
            width = objWidth
            height = objHeight

            // A missing alpha counts as 1 and NaN as 0. The scaled value is masked with
            // FORCE_BLACK before the color is added. With no backgroundColor the value is 0.
            backgroundColor = if (obj.BackgroundColor != null) ((((obj.BackgroundAlpha ?: 1f).let { if (it.isNaN()) 0f else it } * 255).toInt() shl 24)
                    and UIConstants.Colors.background.FORCE_BLACK) + obj.BackgroundColor!! else 0
            // A missing alpha means fully opaque.
            alpha = obj.Alpha ?: 1f
        }

        // Clear any previous touch handling
        ui.clearTouchHandling()

        // Render the children
        ui.renderChildren {
            // postRender runs before the child objects are added.
            postRender?.invoke()
            obj.Children?.forEach { addPageLayoutObject(this, it) }
        }
    }

