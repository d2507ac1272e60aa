/*
 * Supplies one recycler row of thumbnails. The controller copies its data and callbacks into an
 * ImagesRowUI block, which lays out its children through ImagesRowChildren. While any thumbnail
 * URL is blank, a background poll re-renders the row as they fill in. The block also builds the
 * touch steps the children run: clearing the overlay, opening a full-size preview on long press,
 * and caching a selected thumbnail.
 */
package com.caltabex.imagepicker.rows

import android.content.Context
import android.graphics.Color
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.imagepicker.ImageController
import com.caltabex.imagepicker.ImagePopup
import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIBlockTouchHandler
import com.caltabex.uiblocks.navigation.Navigation
import com.caltabex.uiblocks.recycler.RowController
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.uiblocks.utils.ImagesCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

class ImagesRow(
        val context: Context,
        var providers: List<ImagesProvider>,
        var providerId: String,
        val images: List<ImageController>,
        val columnWidth: Float,
        val navigation: Navigation,
        val canSelect: () -> Boolean,
        val raiseUpdate: () -> Unit

) :RowController() {

    /**
     * Each read of this property builds a new ImagesRowUI, which setup then fills with this row's
     * data.
     */
    override val rowComponent: UIBlock
        get() = ImagesRowUI(context)
    /**
     * The cast expects a block built by rowComponent; any other UIBlock throws ClassCastException.
     */
    override fun setup(uiblock: UIBlock) {
        (uiblock as ImagesRowUI).let {
            it.providers = providers
            it.providerId = providerId
            it.images = images
            it.columnWidth = columnWidth
            it.navigation = navigation
            it.canSelect = canSelect
            it.raiseUpdate = raiseUpdate
            // Called only once every field is assigned, so the update sees this row's complete
            // data.
            uiblock.dispatchUpdate()
        }
    }

    /**
     * Column width plus the 4-unit bottom margin that ThumbnailFrameStyle gives each frame; a
     * 100-wide column gives a row height of 104.
     */
    override val itemHeight: Float = columnWidth + 4f

    class ImagesRowUI(context: Context) : UIBlock(context) {
        var providers: List<ImagesProvider> by UIBlockProperty(emptyList())
        var providerId: String? by UIBlockProperty(null)
        var images: List<ImageController> by UIBlockProperty(emptyList())
        var columnWidth: Float by UIBlockProperty(0f)
        var navigation: Navigation? by UIBlockProperty(null)
        var raiseUpdate: () -> Unit = {}
        var canSelect: () -> Boolean = { true }

        // Steps of the thumbnail touch handling in ImagesRowChildren.
        fun resetStyle(): (UIBlockStyle) -> Unit = { it.backgroundColor = Color.TRANSPARENT }
        /**
         * The returned coroutine block restyles the overlay only if one has been stored; when the
         * element is null it does nothing.
         */
        fun overlayUpdate(overlay: Ref.ObjectRef<UIBlock>): suspend CoroutineScope.() -> Unit = { overlay.element?.style(resetStyle()) }
        // A press held for 350 ms opens the image in the full-screen preview, fetched in full size by its provider.
        fun longPressAction(job: Job?, context: Context, image: ImageController, checkMark: Ref.ObjectRef<UIBlock>): suspend CoroutineScope.() -> Unit = {
            delay(UIBlockTouchHandler.LONG_PRESS_TIME)
            val full = runCatching { providers.firstOrNull { it.id == providerId }?.getImage(image.id)?.uri }.getOrNull() ?: image.uri
            full?.let { uri -> navigation?.let { nav -> CoroutinesHelper.ui { ImagePopup(context, uri, nav) } } }
        }
        // A selected image whose thumbnail can't be cached is marked unreadable and deselected again.
        fun persistSelection(context: Context, image: ImageController, checkMark: Ref.ObjectRef<UIBlock>): suspend CoroutineScope.() -> Unit = {
            if (!ImagesCache.cacheThumbnail(context, image.thumbnail)) {
                image.selected = false
                image.unreadable = true
            }
            CoroutinesHelper.ui {
                // Runs on the UI side whether or not caching succeeded, so the list and the check
                // mark show the possibly reverted selection.
                raiseUpdate()
                checkMark.element?.dispatchUpdate()
            }
        }

        init {
            style {
                setFlex(1f)
                setFlexDirectionRow()
                setAlignItems(YogaAlign.CENTER)
                setJustifyContent(YogaJustify.FLEX_START)
            }

            render {
                // An image with a blank thumbnail URL counts as pending; when none are pending, no
                // poll is started.
                var pendingNow = images.filter { it.thumbnail.isBlank() }.size
                if (pendingNow > 0) {
                    var pendingLast = pendingNow
                    // Poll until every thumbnail is available, refreshing whenever the pending count changes
                    CoroutinesHelper.background {
                        do {
                            // Checks every 100 ms; the loop ends only once the pending count
                            // reaches zero.
                            delay(100L)
                            pendingNow = images.filter { it.thumbnail.isBlank() }.size
                            // Updates only when the count changes: going from 3 pending to 1
                            // triggers one update, and staying at 1 triggers none.
                            if (pendingLast != pendingNow) {
                                pendingLast = pendingNow
                                this@ImagesRowUI.dispatchUpdate()
                            }
                        } while (pendingNow > 0)
                    }
                }
                // Children are built on every render and read this block's current fields.
                renderChildren(ImagesRowChildren(this@ImagesRowUI, context))
            }
        }
    }
}
