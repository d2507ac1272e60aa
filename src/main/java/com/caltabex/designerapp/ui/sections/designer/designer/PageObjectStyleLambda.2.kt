package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayoutObject
import com.caltabex.uiblocks.UIBlock
import kotlin.jvm.internal.Ref

/**
 * Styles a block for one layout object; ResetStyleLambda runs after styleObject, so its settings
 * override any overlapping ones.
 */
internal class PageObjectStyleLambda(
    private val obj: PageLayoutObject,
    private val scaleFactor: Float,
    private val addPageLayoutObject: Ref.ObjectRef<(UIBlock, PageLayoutObject) -> Unit>
) : (UIBlock) -> Unit {

    override fun invoke(it: UIBlock) {
        styleObject(it, scaleFactor, addPageLayoutObject, obj)
        // Must stay after styleObject, or styleObject would overwrite the reset values.
        it.style(ResetStyleLambda)
    }
}
