/*
 * Builds one recycler row that shows a horizontal strip of bulk-order images. Each image is
 * cropped, rotated and mirrored inside a fixed-width column, with a tap overlay for selection and
 * a quantity stepper below it. The outer controller works out one shared crop ratio and the row
 * height from its image list, and setup pushes the images and that ratio into the private UI
 * block, then asks it to re-render. Selection state is kept outside this code: it is read and
 * changed through checkSelection. Quantity changes are posted to the design API before the local
 * image is updated, and a warning bar reports an image the server cannot find.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.BulkOrdererImage
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.SetBulkOrdererImageQuantityRequest
import com.caltabex.designerapp.ui.blocks.atomic.SelectedCheckMark
import com.caltabex.designerapp.ui.sections.checkout.shoppingcart.Quantity
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.ImageBlock
import com.caltabex.uiblocks.components.WarningBar
import com.caltabex.uiblocks.recycler.RowController
import kotlin.math.max

/**
 * Holds the images for one row; columnWidth is the width of each image column and viewWidth the
 * width of the whole strip that the columns sit in.
 */
class BulkOrdererImagesRow(
        val context: Context,
        val columnWidth: Float,
        val viewWidth: Float,
        val images: List<BulkOrdererImage>,
        val checkSelection: (String, Boolean) -> Boolean
) : RowController() {

    /**
     * Takes each image's width/height, raised to at least 1 so portrait or missing-size images
     * count as square, then keeps the smallest; e.g. ratios 1.5 and 2.0 give 1.5, while 1.5 and
     * 0.5 give 1. An empty list also gives 1.
     */
    private val cropAspectRatio: Float
        get() = images.map {
            maxOf(1f, (it.Data?.Width ?: 0f) / (it.Data?.Height ?: 1f))
        }.minOrNull() ?: 1f

    /**
     * The image area is columnWidth tall at the shared crop ratio, plus 52 fixed points for the
     * stepper and its spacing; e.g. columnWidth 150 at ratio 1.5 gives 100 + 52 = 152.
     */
    override val itemHeight: Float
        get() = columnWidth / cropAspectRatio + 8f + 36f + 8f

    /**
     * Creates a fresh UI block on each read; the row data reaches that block only through setup.
     */
    override val rowComponent: UIBlock
        get() = BulkOrdererImagesRowUI(context, columnWidth, viewWidth, checkSelection)

    /**
     * The cast throws if the block was not created by rowComponent of this controller type.
     */
    override fun setup(uiblock: UIBlock) = with(uiblock as BulkOrdererImagesRowUI) {
        this.images = this@BulkOrdererImagesRow.images
        this.cropAspectRatio = this@BulkOrdererImagesRow.cropAspectRatio

        // Called after both properties are set, so the single re-render sees the new images
        // together with their matching crop ratio.
        dispatchUpdate()
    }

    /**
     * Renders the row from its delegated properties; checkSelection is shared with the controller,
     * so taps here change state the caller owns.
     */
    private class BulkOrdererImagesRowUI(
            context: Context,
            val columnWidth: Float,
            val viewWidth: Float,
            val checkSelection: (String, Boolean) -> Boolean
    ) : UIBlock(context) {

        var images: List<BulkOrdererImage> by UIBlockProperty(emptyList())
        var cropAspectRatio: Float by UIBlockProperty(1f)
        /**
         * Starts at zero on every side, so the warning bar gets no horizontal safe space unless a
         * caller assigns this.
         */
        var safePadding: SafePadding by UIBlockProperty(SafePadding(0f, 0f, 0f, 0f))

        /**
         * Assigned only inside the render pass, so showError does nothing until the block has
         * rendered once.
         */
        private var warningBar: WarningBar? = null

        init {
            render {
                style {
                    flex = 1f
                    justifyContent = YogaJustify.FLEX_END
                    alignItems = YogaAlign.CENTER
                }
                this.renderChildren {

                    UIBlock {
                        style {
                            width = viewWidth
                            setFlexDirectionRow()
                        }

                        this.renderChildren {

                            // Declared inside renderChildren, so it resets on every re-render;
                            // only the first column skips the 8-point gap, giving a strip n ×
                            // columnWidth + (n − 1) × 8 wide.
                            var firstItem = true
                            images.forEach { image ->
                                val imageData = image.Data
                                val rotation = imageData?.Rotation ?: 0f
                                val baseWidth = imageData?.Width ?: 0f
                                val baseHeight = imageData?.Height ?: 0f
                                val offset = imageData?.Image?.X ?: 0f
                                val offsetY = imageData?.Image?.Y ?: 0f
                                val translationWidth = imageData?.Image?.Width ?: 0f
                                val translationHeight = imageData?.Image?.Height ?: 0f
                                // Width-to-height ratio of this image's frame, which is compared
                                // against the shared crop ratio below.
                                val imageRatio = baseWidth / baseHeight


                                UIBlock {
                                    style {
                                        justifyContent = YogaJustify.FLEX_END
                                        alignItems = YogaAlign.CENTER
                                        if (firstItem) {
                                            firstItem = false
                                        } else {
                                            marginLeft = 8f
                                        }
                                        width = columnWidth
                                    }
                                    renderChildren {

                                        val containerWidth: Float
                                        val containerHeight: Float

                                        // Wider images fill the column and get shorter; others
                                        // keep the common height and narrow. With columnWidth 150
                                        // and crop 1.5, a 2.0 image gets a 150×75 box and a 1.0
                                        // image gets 100×100.
                                        if (imageRatio > cropAspectRatio) {
                                            containerWidth = columnWidth
                                            containerHeight = columnWidth / imageRatio
                                        } else {
                                            containerWidth = columnWidth * imageRatio / cropAspectRatio
                                            containerHeight = columnWidth / cropAspectRatio
                                        }

                                        UIBlock {
                                            style {
                                                width = containerWidth
                                                height = containerHeight

                                                val color = image.Data?.BackgroundColor
                                                // Forces full alpha over a 24-bit RGB value; e.g.
                                                // 0x336699 becomes 0xFF336699, and a missing colour
                                                // gives opaque white.
                                                backgroundColor = 0xFF shl 24 or (color ?: 0xFFFFFF)
                                            }
                                            renderChildren {

                                                ImageBlock {
                                                    // An image id with no known link gives an empty url.
                                                    val link = Domain.Image.link[image.Data?.ImageId]?.uri ?: ""
                                                    url = link

                                                    style {
                                                        positionType = YogaPositionType.ABSOLUTE

                                                        top = 0f
                                                        left = 0f

                                                        // Converts image-data units to on-screen points;
                                                        // e.g. a frame 1000 wide in a 150-point container
                                                        // gives 0.15, which also scales the offsets.
                                                        val scale = containerWidth / baseWidth

                                                        var targetWidth: Float
                                                        var targetHeight: Float
                                                        // For quarter turns the box is laid out with width
                                                        // and height swapped, so after rotation it covers
                                                        // the stored area.
                                                        if (rotation == 0f || rotation == 180f) {
                                                            targetWidth = translationWidth
                                                            targetHeight = translationHeight
                                                        } else {
                                                            targetWidth = translationHeight
                                                            targetHeight = translationWidth
                                                        }

                                                        targetWidth *= scale
                                                        targetHeight *= scale
                                                        val targetOffsetX = offset * scale
                                                        val targetOffsetY = offsetY * scale

                                                        width = targetWidth
                                                        height = targetHeight

                                                        // Rotation turns about the top-left corner, so each
                                                        // branch below moves the rotated box back over the
                                                        // container.
                                                        this@ImageBlock.layout.rotation = rotation
                                                        pivotX = 0f
                                                        pivotY = 0f

                                                        // A 90-degree turn about the top-left swings the box
                                                        // to the left of the origin, so it is shifted right
                                                        // by its scaled width.
                                                        if (rotation == 90f) {
                                                            // rotated around the top left corner, so shift right by the scaled image width
                                                            val actualTargetOffsetX = targetOffsetX + scale * translationWidth
                                                            translationX = actualTargetOffsetX
                                                            translationY = targetOffsetY
                                                            scaleX = 1f
                                                            scaleY = 1f

                                                        } else if (rotation == 180f) {
                                                            // A half turn puts the box above and to the left of
                                                            // the origin, so it is shifted by both scaled width
                                                            // and scaled height.
                                                            val actualTargetOffsetX = targetOffsetX + scale * translationWidth
                                                            val actualTargetOffsetY = targetOffsetY + scale * translationHeight
                                                            translationX = actualTargetOffsetX
                                                            translationY = actualTargetOffsetY
                                                            scaleX = 1f
                                                            scaleY = 1f

                                                        } else if (rotation == 270f) {
                                                            // A 270-degree turn swings the box above the origin,
                                                            // so only the vertical offset grows by the scaled
                                                            // height.
                                                            val actualTargetOffsetY = targetOffsetY + scale * translationHeight
                                                            translationX = targetOffsetX
                                                            translationY = actualTargetOffsetY
                                                            scaleX = 1f
                                                            scaleY = 1f

                                                        } else {
                                                            // Reached for no rotation and for any angle other
                                                            // than 90, 180 or 270. Only this branch applies
                                                            // mirroring: a scale of −1 about the top-left pivot
                                                            // flips the image away from the origin, so it is
                                                            // shifted back by the scaled size.
                                                            val mirrorScaleX = if (image.Data?.MirrorHorizontal == true) -1f else 1f
                                                            val mirrorScaleY = if (image.Data?.MirrorVertical == true) -1f else 1f
                                                            val actualTargetOffsetX = if (image.Data?.MirrorHorizontal == true) scale * translationWidth else 0f
                                                            val actualTargetOffsetY = if (image.Data?.MirrorVertical == true) scale * translationHeight else 0f
                                                            translationX = targetOffsetX + actualTargetOffsetX
                                                            translationY = targetOffsetY + actualTargetOffsetY
                                                            scaleX = mirrorScaleX
                                                            scaleY = mirrorScaleY
                                                        }
                                                    }
                                                }

                                                // checkmark
                                                val isChecked = checkSelection(image.Id ?: "", true)
                                                // A transparent overlay covering the whole container
                                                // takes taps. isChecked is read with true before
                                                // this point; a tap calls checkSelection with false
                                                // and re-renders the whole row, so the highlight
                                                // below is recomputed.
                                                UIBlock {
                                                    style {
                                                        positionType = YogaPositionType.ABSOLUTE
                                                        setPositionAll(0f)
                                                    }
                                                    doOnTap {
                                                        if (it == UIBlock.TouchType.TAP) {
                                                            checkSelection(image.Id ?: "", false)
                                                            this@BulkOrdererImagesRowUI.dispatchUpdate()
                                                        }
                                                    }
                                                }
                                                // The highlight overlay, with a blue border,
                                                // translucent white fill and checkmark, is drawn
                                                // only when checkSelection reported this image as
                                                // selected.
                                                if (isChecked) {
                                                    UIBlock {
                                                        style {
                                                            positionType = YogaPositionType.ABSOLUTE
                                                            setPositionAll(0f)
                                                        }

                                                        setBorderAndBackground(2f, UIConstants.Colors.foreground.BLUE, 0x66FFFFFF)

                                                        renderChildren {

                                                            SelectedCheckMark(32f) {
                                                                // do nothing
                                                            }
                                                        }
                                                    }
                                                }
                                                // Called after all children of the image container
                                                // have been added.
                                                updateLayout()
                                            }
                                        }

                                        // quantity
                                        Quantity {
                                            // The stepper keeps each image's quantity between 1
                                            // and 999.
                                            minimumQuantity = 1
                                            maximumQuantity = 999
                                            style {
                                                marginTop = 8f
                                                backgroundColor = UIConstants.Colors.background.WHITE
                                            }

                                            // A missing quantity starts at 1; on each re-render
                                            // the stepper starts again from the stored
                                            // image.Quantity.
                                            setInitialValue(image.Quantity ?: 1)
                                            // IMAGE_NOT_FOUND shows a warning and leaves
                                            // image.Quantity unchanged. Any other status stores
                                            // the new quantity and re-renders the row, so the
                                            // stepper then shows what was stored.
                                            callback = { quantity ->
                                                val request = SetBulkOrdererImageQuantityRequest(
                                                        Quantity = quantity,
                                                        ImageId = image.Id,
                                                        FromArticleSelection = true
                                                )
                                                val response = Design.apiDesignerSetBulkOrdererImageQuantityPOST(request).S
                                                when (response) {
                                                    ResponseStatus.IMAGE_NOT_FOUND -> {
                                                        // Uses the English text when no localized string
                                                        // exists for the key.
                                                        showError(Localization.getLocalization("image_not_found") ?: "Image not found")
                                                    }
                                                    else -> {
                                                        image.Quantity = quantity

                                                        this@BulkOrdererImagesRowUI.dispatchUpdate()
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Added as the last child of the row; its horizontal safe space is the larger of
                // the left and right padding.
                warningBar = WarningBar {
                    safeSpaceHorizontal = safePadding.horizontal
                }
            }
        }

        /**
         * Safe to call before render; with no warning bar yet, the message is dropped.
         */
        fun showError(error: String) {
            warningBar?.show(error)
        }

        class SafePadding(
                val top: Float,
                val left: Float,
                val bottom: Float,
                val right: Float
        ) {
            /**
             * Uses the larger side so the bar clears both edges; e.g. left 16 and right 24 give
             * 24.
             */
            val horizontal: Float
                get() {
                    return max(left, right)
                }
        }
    }
}
