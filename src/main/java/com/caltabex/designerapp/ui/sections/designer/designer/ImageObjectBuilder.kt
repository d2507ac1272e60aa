/*
 * Builds an image object by first applying the shared object styling. It then points the image at
 * the object's Url and stretches the picture to fill the block's bounds, ignoring its aspect
 * ratio.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayoutObject
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.ImageBlock
import kotlin.jvm.internal.Ref

internal class ImageObjectBuilder(private val obj: PageLayoutObject, private val scaleFactor: Float, private val addPageLayoutObject: Ref.ObjectRef<(UIBlock, PageLayoutObject) -> Unit>) : (ImageBlock) -> Unit {
    override fun invoke(imageBlock: ImageBlock) {
        imageBlock.styleObject(scaleFactor, addPageLayoutObject, obj)

        imageBlock.apply {
            // A null Url is passed on as an empty string.
            url = obj.Url ?: ""
            resizeMode = ImageBlock.Resize.STRETCH
        }
    }
}
