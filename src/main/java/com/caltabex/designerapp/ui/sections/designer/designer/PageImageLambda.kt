/*
 * Configures an image block for one page object: the shared object styling first, then the
 * object's Url as its source, stretched to fill the box.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayoutObject
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.ImageBlock
import kotlin.jvm.internal.Ref

class PageImageLambda(private val obj: PageLayoutObject, private val scaleFactor: Float, private val addPageLayoutObject: Ref.ObjectRef<(UIBlock, PageLayoutObject) -> Unit>) : Function1<ImageBlock, Unit> {
    override fun invoke(imageBlock: ImageBlock) {
        imageBlock.styleObject(scaleFactor, addPageLayoutObject, obj)
        // A null Url falls back to an empty string.
        imageBlock.url = obj.Url ?: ""
        imageBlock.resizeMode = ImageBlock.Resize.STRETCH
    }
}
