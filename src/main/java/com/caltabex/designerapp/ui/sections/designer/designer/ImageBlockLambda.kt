/*
 * Configures an image block for one object. It applies the object's style, shows a loading
 * indicator and stretches the image to the block. It loads from the uri of the linked Domain.Image
 * when one exists, or otherwise from a gallery stream URL built from the image id, and it
 * registers FailedImageCallback for load errors.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetPageResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayoutObject
import com.caltabex.designerapp.network.Network
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.ImageBlock
import kotlin.jvm.internal.Ref

internal class ImageBlockLambda(
    private val obj: PageLayoutObject,
    private val view: SaalLayoutView,
    private val page: GetPageResponse,
    private val scaleFactor: Float,
    private val addPageLayoutObject: Ref.ObjectRef<(UIBlock, PageLayoutObject) -> Unit>
) : (ImageBlock) -> Unit {

    override fun invoke(imageBlock: ImageBlock) {
        styleObject(imageBlock, scaleFactor, addPageLayoutObject, obj)
        imageBlock.showLoadingIndicator = true
        val img = Domain.Image.link[obj.ImageID]
        val uri = img?.uri
        // This fallback URL has the same form TouchLambda uses when it builds a Domain.Image for
        // an unlinked id.
        imageBlock.url = uri ?: Network.buildAPIUrl("GALLERY", "/GalleryImage/GetImageStream?ImageId=" + obj.ImageID + "&Type=2")
        imageBlock.resizeMode = ImageBlock.Resize.STRETCH
        imageBlock.callbackError = FailedImageCallback(view, obj, page)
    }
}
