package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayoutObject
import com.caltabex.uiblocks.UIBlock
import kotlin.jvm.internal.Ref

/**
 * Applies the shared object styling, then resets the transform; the callback holder is passed on,
 * not read here.
 */
class PageObjectStyleLambda(private val obj: PageLayoutObject, private val scaleFactor: Float, private val addPageLayoutObject: Ref.ObjectRef<(UIBlock, PageLayoutObject) -> Unit>) : Function1<UIBlock, Unit> {
    override fun invoke(uiBlock: UIBlock) {
        uiBlock.styleObject(scaleFactor, addPageLayoutObject, obj)
        // Must stay after styleObject, or styleObject would overwrite the reset values.
        uiBlock.style(ResetTransformStyleLambda)
    }
}
