/*
 * Builds an object block for one page object: the shared object styling, then a background colour
 * taken from the object, then tiled children only when the fill mode is texture.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.FillMode
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayoutObject
import com.caltabex.uiblocks.UIBlock
import kotlin.jvm.internal.Ref

class PageObjectTextureLambda(private val obj: PageLayoutObject, private val scaleFactor: Float, private val addPageLayoutObject: Ref.ObjectRef<(UIBlock, PageLayoutObject) -> Unit>) : Function1<ObjectBlock, Unit> {
    override fun invoke(objectBlock: ObjectBlock) {
        objectBlock.styleObject(scaleFactor, addPageLayoutObject, obj)
        objectBlock.style(BackgroundColorStyle(obj))
        // Any other fill mode adds no tile children, but the background style still applies.
        if (obj.FillMode == FillMode.TEXTURE) {
            objectBlock.renderChildren(TileLayoutBuilder(obj, scaleFactor))
        }
    }
}
