/*
 * Shows an image inside a Yoga-laid-out block, loading it with Glide at a size derived from the
 * block's measured layout. Setting url starts the flow: http urls go through a PersitentFiles
 * lookup on an IO coroutine, which fills cacheUrl and calls dispatchUpdate, while other urls are
 * loaded directly. On mount the block waits for a finished layout, then renderImage replaces the
 * old ImageView, optionally adds a progress indicator, and builds a Glide request with size
 * limits, disk caching, crop, blur and listeners. A self-renewing layout listener calls
 * dispatchUpdate whenever the block's width or height changes.
 */
package com.caltabex.uiblocks.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.persistence.PersitentFiles
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.px
import com.caltabex.uiblocks.utils.CoroutinesHelper
import jp.wasabeef.glide.transformations.BlurTransformation
import timber.log.Timber

class ImageBlock(context: Context) : UIBlock(context) {
    var blur: Boolean = false
    @set:JvmName("HDMode") var HDMode: Boolean = false // Double the pixel size for image

    /**
     * Each value becomes an ImageView.ScaleType in renderImage; COVER is the default resizeMode.
     */
    enum class Resize {
        CONTAIN,
        COVER,
        STRETCH,
        START
    }

    companion object {
        /**
         * Shared by every ImageBlock and created by the first instance's init from the application
         * context, so it is not tied to any single activity.
         */
        var glideRequestManager: RequestManager? = null
    }

    /**
     * null means url is loaded directly with RESOURCE caching; an empty string means the lookup is
     * still running and renderImage adds no ImageView; any other value becomes the load source,
     * with ALL caching.
     */
    internal var cacheUrl: String? = null

    /**
     * Written by the setter and read on the IO coroutine, so a lookup can tell that a newer url
     * was set while it ran.
     */
    @Volatile private var pendingUrl: String? = null

    @set:JvmName("url") var url: String by UIBlockProperty("", { newUrl ->
        pendingUrl = newUrl
        if (newUrl.startsWith("http")) {
            // Empty marks the lookup as pending, so renders before it finishes show only the
            // loading indicator.
            cacheUrl = ""
            CoroutinesHelper.io {
                var cached = PersitentFiles.get(context, newUrl)
                // If url changed while the lookup ran, this result is stale; it is dropped without
                // touching cacheUrl, and the newer lookup does the update.
                if (pendingUrl != newUrl) return@io
                // When the lookup returns null, an inline data URI is used instead so that
                // rendering still goes ahead.
                if (cached != null) {
                    cacheUrl = cached
                } else {
                    // TODO: Place some loading image.
                    cacheUrl = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNskAQAAR8Amz4TZy8AAAAASUVORK5CYII="
                }
                // Requests a re-render so renderImage picks up the now non-empty cacheUrl.
                dispatchUpdate()
            }
        } else {
            // Non-http urls skip the lookup and are loaded from url itself.
            cacheUrl = null
        }
        newUrl
    })

    @set:JvmName("resizeMode") var resizeMode: Resize by UIBlockProperty(Resize.COVER)
    var invert: Boolean by UIBlockProperty(false)
    var mirrorV: Boolean by UIBlockProperty(false)
    var mirrorH: Boolean by UIBlockProperty(false)
    /**
     * Upper bound in pixels for each requested side; doubled when HDMode is on.
     */
    var maxSize: Int by UIBlockProperty(1024)
    /**
     * Called from Glide's failure listener, and only when url is non-empty.
     */
    var callbackError: () -> Unit by UIBlockProperty({})
    /**
     * Called on each successful load, before the progress indicator is removed.
     */
    var onLoadDone: () -> Unit = {}
    @set:JvmName("showLoadingIndicator") var showLoadingIndicator: Boolean by UIBlockProperty(true)
    @set:JvmName("circleMask") var circleMask: Boolean by UIBlockProperty(false)

    // Java-style setters, as callers write them.
    fun setHDMode(v: Boolean) { HDMode = v }
    fun setUrl(v: String) { url = v }
    fun setResizeMode(v: Resize) { resizeMode = v }
    fun setShowLoadingIndicator(v: Boolean) { showLoadingIndicator = v }
    fun setCircleMask(v: Boolean) { circleMask = v }

    /**
     * Used as the ImageView's color filter when invert is true.
     */
    internal val negative = UIConstants.Colors.ColorFilters.NegativeWithTransparencySupport
    /**
     * Keeps the latest loading indicator so that onResourceReady can remove it.
     */
    internal var progressBarBlock: UIBlock? = null

    init {
        // Create and keep a single Glide request manager bound to the application context.
        // Note that this object is static and lives as long as the application.
        if (glideRequestManager == null) {
            glideRequestManager = Glide.with(context.applicationContext)
        }
        // These locals are captured by the closures below, so they persist for this instance
        // across every mount and render.
        var image: ImageView? = null
        var loadFailures = 0
        var lastWidth = 0
        var lastHeight = 0

        setRipple = false

        // The Glide request is cleared before the view is detached so that a late result is not
        // delivered into a removed view.
        unmount {
            image?.let {
                glideRequestManager?.clear(it)
                layout.removeView(it)
            }
            image = null
        }

        // If there is some layout changes, re-render the image to fit into some size.
        fun refreshOnSizeChange() {

            // Render the image view into the new size.
            layout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                // The listener removes itself and then registers a fresh one through
                // refreshOnSizeChange, so later layout passes are still seen; only a real change
                // triggers an update, e.g. 300x200 to 300x200 does nothing, while 300x200 to
                // 400x200 calls dispatchUpdate.
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {

                    layout.removeOnLayoutChangeListener(this)
                    if (layout.width != lastWidth || layout.height != lastHeight) {
                        lastWidth = layout.width
                        lastHeight = layout.height
                        dispatchUpdate()
                    }
                    refreshOnSizeChange()
                }
            })
        }

        // Whenever need to render the image using Glide, we need first to listen for the layout size
        val renderImage: UIBlock.() -> Unit = {
            image?.let {
                // Cancelling the previous request first keeps it from finishing into a view that
                // is about to be replaced.
                glideRequestManager?.clear(it)
                this.layout.removeView(it)
            }
            renderChildren {
                if (showLoadingIndicator) {
                    // Absolutely positioned at 0 on all sides, so the indicator covers the block
                    // and is centred over the image.
                    progressBarBlock = UIBlock {
                        style {
                            positionType = YogaPositionType.ABSOLUTE
                            setPositionAll(0.0f)
                            justifyContent = YogaJustify.CENTER
                            alignItems = YogaAlign.CENTER
                        }
                        layout.removeAllViews()
                        layout.addView(ProgressBar(context).apply {
                            indeterminateTintList = ColorStateList.valueOf(UIConstants.Colors.foreground.BLUE)
                        })
                    }
                }
            }
            if (cacheUrl != "" && url != "null") {
                // The view takes the layout's current measured width and height, which is why
                // rendering waits for layout.
                image = ImageView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(layout.width, layout.height)
                    scaleType = when (resizeMode) {
                        Resize.CONTAIN -> ImageView.ScaleType.FIT_CENTER
                        Resize.COVER -> ImageView.ScaleType.CENTER_CROP
                        Resize.STRETCH -> ImageView.ScaleType.FIT_XY
                        Resize.START -> ImageView.ScaleType.FIT_START
                    }
                    if (invert) {
                        colorFilter = ColorMatrixColorFilter(negative)
                    }
                }
                layout.addView(image!!)

                try {
                    // Remote sources, with cacheUrl set, cache both original data and decoded
                    // resource; local urls cache only the decoded resource.
                    val strategy = if (cacheUrl != null) {
                        // This is a remote image that its cache file is ready.
                        DiskCacheStrategy.ALL
                    } else {
                        // Local image: cache only the decoded resource.
                        DiskCacheStrategy.RESOURCE
                    }
                    image?.let { imageView ->
                        glideRequestManager?.let {
                            it.load(cacheUrl ?: url).let {
                                fun toHD(size: Int) = (size * 2.0f).toInt()

                                var maxSize = maxSize
                                var w = layout.width
                                var h = layout.height
                                if (HDMode) {
                                    maxSize = toHD(maxSize)
                                    w = toHD(w)
                                    h = toHD(h)
                                }
                                // If either side exceeds maxSize, the longer side is clamped and
                                // the other is scaled in integer math: with w=2000, h=1000 and
                                // maxSize 1024, the override is 1024x512; with w=500, h=1500 it is
                                // 341x1024. In HDMode within bounds, the doubled size is requested
                                // explicitly, e.g. a 300x200 layout gives 600x400; the size check
                                // skips zero sizes, and otherwise Glide sizes from the target.
                                var targetRef = if (w > maxSize || h > maxSize) {
                                    if (w >= h) it.apply(RequestOptions().override(maxSize, maxSize * h / w))
                                    else it.apply(RequestOptions().override(maxSize * w / h, maxSize))
                                } else if (HDMode && w > 0 && h > 0) it.apply(RequestOptions().override(w, h)) else it
                                targetRef = targetRef.diskCacheStrategy(strategy)
                                targetRef = targetRef.listener(object : RequestListener<Drawable> {
                                    // Returning false leaves Glide's default failure handling on
                                    // the target in place.
                                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                        Timber.d("ImageBlock >> not loaded: $url ($strategy)")
                                        if (this@ImageBlock.url.length > 0) {
                                            this@ImageBlock.callbackError()
                                        }
                                        return false
                                    }

                                    // Returning false lets Glide set the drawable on the ImageView
                                    // itself.
                                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                        onLoadDone()
                                        progressBarBlock?.let { remove(it) }
                                        return false
                                    }
                                })
                                if (circleMask) {
                                    targetRef = targetRef.circleCrop()
                                }
                                if (blur) {
                                    // The radius is 64 converted through px; 3 is the sampling
                                    // factor passed to BlurTransformation.
                                    targetRef = targetRef.apply(RequestOptions.bitmapTransform(BlurTransformation(64.px.toInt(), 3)))
                                }
                                targetRef.into(imageView)
                            }
                        }
                    }
                } catch (exc: Throwable) {
                    println("ERROR LOADING IMAGE: " + exc.message)
                    // loadFailures is never reset, so this path gives at most three retries in the
                    // block's lifetime, when it is 0, 1 and 2.
                    if (loadFailures++ < 3) {
                        dispatchUpdate()
                    }
                }

                // Apply the mirror
                image?.let {
                    // A negative scale flips the view about its pivot without changing its layout
                    // size.
                    it.scaleX = if (mirrorH) -1f else 1f
                    it.scaleY = if (mirrorV) -1f else 1f
                }
            }
        }

        mount {
            // flex 1 makes the block fill its parent, so the measured size used for the image is
            // the space the parent gives it.
            style {
                flex = 1f
                justifyContent = YogaJustify.CENTER
                alignItems = YogaAlign.CENTER
            }
            // Wait the layout be ready before render, so render must be asynchronous because the layout size should be ready.
            if (ViewCompat.isLaidOut(layout) && !layout.isLayoutRequested) {
                // The mounted check skips rendering if the block was unmounted before this code
                // ran.
                if (mounted) {
                    // Re-render the image if the size changes.
                    refreshOnSizeChange()
                    // Render the Glide image using the correspondent size.
                    render(renderImage)
                }
            } else {
                // Wait until the size be ready of the layout to render the image using that correspondent size.
                layout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    // One-shot listener: on the first layout pass it unregisters itself, then runs
                    // the same steps as the immediate path, with the size now known.
                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        layout.removeOnLayoutChangeListener(this)
                        if (mounted) {
                            // Re-render the image if the size changes.
                            refreshOnSizeChange()
                            // Render the Glide image using the correspondent size.
                            render(renderImage)
                        }
                    }
                })
            }
        }
    }
}
