/*
 * Renders one recycler row of bulk-order images side by side, each one cropped, rotated or
 * mirrored to match its stored layout and topped with a selection overlay. GroupImagesRow holds
 * the row's data, and its setup copies that data onto a GroupImagesRowUI block, whose render tree
 * reads those properties back. Each image gets a fixed-height frame whose width follows the
 * layout's aspect ratio. Inside it sit a picture, placed absolutely and scaled from layout units,
 * and a tappable overlay that reports the image Id. The selection comes from outside on each
 * setup, and the UI only reads it.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.BulkOrdererImage
import com.caltabex.designerapp.network.Network
import com.caltabex.designerapp.ui.blocks.atomic.SelectedCheckMark
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants.Colors
import com.caltabex.uiblocks.components.ImageBlock
import com.caltabex.uiblocks.recycler.RowController
import kotlin.math.round

class GroupImagesRow(
    val context: Context,
    val imageHeight: Float,
    val images: List<BulkOrdererImage>,
    var columnWidth: Float
        ) : RowController() {


    var articleId: String? = null
    var horizontalPadding : Float = 0f
    /**
     * This is the image height plus the body's 4f bottom padding, rounded; for example, an
     * imageHeight of 120.3 gives 124.
     */
    override val itemHeight  = round(imageHeight + 4f)

    /**
     * Each read of this getter builds a new GroupImagesRowUI block.
     */
    override val rowComponent: GroupImagesRowUI get() = GroupImagesRowUI(context)


    /**
     * The callback receives the Id of a tapped image; selection holds the Ids that are drawn with
     * the blue border and check mark.
     */
    var onImageTap: ((imageId:String)->Unit) = {}
    var selection: Set<String> = setOf()

    /**
     * The block passed in must be the GroupImagesRowUI from getRowComponent, or this cast throws.
     */
    override fun setup(uiblock: UIBlock) {
        (uiblock as GroupImagesRowUI).let{ u ->
            u.horizontalPadding = this.horizontalPadding
            u.imageHeight = this.imageHeight
            u.images = this.images
            u.columnWidth = this.columnWidth
            u.onImageTap = this.onImageTap
            u.selection = this.selection
        }
    }


    class GroupImagesRowUI(context: Context) : UIBlock(context) {
        var columnWidth: Float = 0f
        var horizontalPadding: Float by UIBlockProperty(0f)
        var imageHeight: Float by UIBlockProperty(0f)
        var images: List<BulkOrdererImage> by UIBlockProperty<List<BulkOrdererImage>>(emptyList())
        var onImageTap: ((imageId:String)->Unit) by UIBlockProperty<(String) -> Unit>({})
        var selection: Set<String> by UIBlockProperty<Set<String>>(emptySet())

        init {
            render{
                style {
                    // The outer padding is the caller's horizontalPadding plus a fixed 8f on each
                    // side.
                    paddingHorizontal = horizontalPadding + 8f

                    flex = 1f
                }
                renderChildren {
                    // Body
                    UIBlock {
                        style {
                            backgroundColor = Colors.background.WHITE
                            flex = 1f
                            flexDirectionRow()
                            paddingBottom = 4f
                            paddingLeft = 16f
                        }
                        renderChildren {
                            // Frames are laid out in list order, one per image; an empty list
                            // leaves the white body with nothing in it.
                            images.forEach { image ->
                                val rotation = image.Data?.Rotation ?: 0f
                                // When Data or its size is missing, width and height both default
                                // to 1, so the frame comes out square.
                                val layoutWidth = image.Data?.Width ?: 1f
                                val layoutHeight = image.Data?.Height ?: 1f
                                val imgX = image.Data?.Image?.X ?: 0f
                                val imgY = image.Data?.Image?.Y ?: 0f
                                val imgW = image.Data?.Image?.Width ?: 0f
                                val imgH = image.Data?.Image?.Height ?: 0f
                                val finalImageHeight = imageHeight

                                // The frame width keeps the layout's aspect ratio at the row
                                // height; for example, imageHeight 100 with a 300×200 layout gives
                                // round(100*300/200) = 150.
                                val finalImageWidth = round(finalImageHeight * layoutWidth / layoutHeight)

                                UIBlock {
                                    style {
                                        positionType = YogaPositionType.RELATIVE
                                        height = round(imageHeight)
                                        width = finalImageWidth
                                        // OR-ing in 0xFF000000 forces the alpha byte to opaque;
                                        // with no BackgroundColor the default 0x00FFFFFF becomes
                                        // opaque white.
                                        backgroundColor = 0xFF000000.toInt()  or (image.Data?.BackgroundColor ?: 0x00FFFFFF)
                                        marginRight = 4f
                                    }
                                    renderChildren {
                                        ImageBlock {
                                            style {
                                                positionType = YogaPositionType.ABSOLUTE
                                                top = 0f
                                                left = 0f

                                                // This scale converts layout units to pixels; with a
                                                // 150px frame and a layout width of 300 it is 0.5,
                                                // and it applies to both axes.
                                                val theScale = finalImageWidth / layoutWidth

                                                // For any rotation other than 0 or 180 the box's
                                                // width and height are swapped, so once it is turned
                                                // sideways it covers imgW by imgH in layout terms.
                                                if (rotation == 0f || rotation == 180f) {
                                                    width = theScale * imgW
                                                    height = theScale * imgH
                                                } else {
                                                    width = theScale * imgH
                                                    height = theScale * imgW
                                                }
                                                val finalX = imgX * theScale
                                                val finalY = imgY * theScale


                                                // The rotation and any mirroring pivot on the
                                                // top-left corner, which swings the box out of the
                                                // target rectangle; each branch below shifts it back
                                                // so it covers imgX..imgX+imgW and imgY..imgY+imgH.
                                                layout.rotation = rotation
                                                pivotX = 0f
                                                pivotY = 0f

                                                // For example, with imgX 20, imgW 100 and scale 0.5,
                                                // translationX is 10 + 50 = 60; in this branch the
                                                // box only needs a horizontal shift.
                                                if (rotation == 90f) {
                                                    translationX = finalX + (imgW * theScale)
                                                    translationY = finalY
                                                    scaleX = 1f
                                                    scaleY = 1f
                                                } else if (rotation == 180f) {
                                                    translationX = finalX + (imgW * theScale)
                                                    translationY = finalY + (imgH * theScale)
                                                    scaleX = 1f
                                                    scaleY = 1f
                                                } else if (rotation == 270f) {
                                                    translationX = finalX
                                                    translationY = finalY + (imgH * theScale)
                                                    scaleX = 1f
                                                    scaleY = 1f
                                                } else {
                                                    // No rotation
                                                    scaleX = if (image.Data?.MirrorHorizontal == true) -1f else 1f
                                                    scaleY = if (image.Data?.MirrorVertical == true) -1f else 1f
                                                    translationX = finalX + if (image.Data?.MirrorHorizontal == true) imgW * theScale else 0f
                                                    translationY = finalY + if (image.Data?.MirrorVertical == true) imgH * theScale else 0f
                                                }
                                            }

                                            // STRETCH makes the bitmap fill the computed box
                                            // exactly, so the crop geometry above alone decides
                                            // what is shown.
                                            resizeMode = ImageBlock.Resize.STRETCH
                                            val data = image.Data
                                            // Prefer the known image URI, otherwise stream it from the gallery API
                                            val url = Domain.Image.link.get(data?.ImageId)?.uri
                                                    ?: Network.buildAPIUrl("GALLERY", "/GalleryImage/GetImageStream?ImageId=${image.Data?.ImageId}")
                                            setUrl(url)
                                        }
                                        UIBlock {
                                            renderChildren {
                                                // Selection is looked up by the image's Id and not
                                                // by its ImageId, so it must hold the same kind of
                                                // key that onImageTap reports.
                                                val thisSelected = selection.contains(image.Id)

                                                style {
                                                    positionType = YogaPositionType.ABSOLUTE
                                                    // The overlay covers the whole frame, which lets its
                                                    // border outline the image and centres the check
                                                    // mark.
                                                    positionAll = 0f

                                                    justifyContent = YogaJustify.CENTER
                                                    alignItems = YogaAlign.CENTER

                                                    if(thisSelected){
                                                        setBorder(4f, Colors.foreground.BLUE)
                                                    }else{
                                                        // Masking with 0x33FFFFFF keeps at most 0x33 of the
                                                        // alpha byte, so unselected images get a faint 1px
                                                        // outline.
                                                        setBorder(1f, Colors.background.BLACK and 0x33FFFFFF)
                                                    }
                                                }

                                                if(thisSelected) SelectedCheckMark(24f) {

                                                }
                                            }

                                            // Only the TAP touch type fires the callback, and an
                                            // image with a null Id is never reported.
                                            doOnTap { type ->
                                                if(type == UIBlock.TouchType.TAP){
                                                    image.Id?.let(onImageTap)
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
        }

    }
}
