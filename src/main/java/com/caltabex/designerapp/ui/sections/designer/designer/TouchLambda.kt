/*
 * Handles touches on an object's hitbox. A tap that passes the debounce against lastTap sends the
 * object's uid and a Domain.Image to view.onSelectImage; the image is the linked one or is built
 * from a gallery stream URL. A long press sends the uid and block to view.onLongPressImage. Other
 * touch types are ignored, and an accepted tap on an object without an ImageID only updates
 * lastTap.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayoutObject
import com.caltabex.designerapp.network.Network
import com.caltabex.uiblocks.UIBlock

internal class TouchLambda(
    private var lastTap: Long,
    private val obj: PageLayoutObject,
    private val view: SaalLayoutView,
    private val block: UIBlock
) : (UIBlock.TouchType) -> Unit {

    override fun invoke(type: UIBlock.TouchType) {
        when (type) {
            UIBlock.TouchType.TAP -> {
                val newTime = System.currentTimeMillis()
                // Taps within a second of the previous accepted one are ignored
                if (newTime - lastTap <= 1000L) {
                    return
                }
                // Only accepted taps move the window: with lastTap at 5000, a tap at 5800 is
                // dropped, and a tap at 6001 is accepted and becomes the new lastTap.
                lastTap = newTime
                val imageID = obj.ImageID
                if (imageID != null) {
                    val image = Domain.Image.link[imageID]
                        ?: Domain.Image(Network.buildAPIUrl("GALLERY", "/GalleryImage/GetImageStream?ImageId=" + imageID + "&Type=2"), imageID)
                    view.onSelectImage?.invoke(obj.Uid.orEmpty(), image)
                }
            }
            UIBlock.TouchType.LONG_PRESS -> {
                view.onLongPressImage?.invoke(obj.Uid.orEmpty(), block)
            }
            else -> {
            }
        }
    }
}
