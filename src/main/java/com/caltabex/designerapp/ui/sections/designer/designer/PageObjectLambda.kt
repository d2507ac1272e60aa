/*
 * Applies only the shared object styling to a block, using the page object, the scale factor and
 * the callback holder given at construction.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayoutObject
import com.caltabex.uiblocks.UIBlock
import kotlin.jvm.internal.Ref

class PageObjectLambda(private val obj: PageLayoutObject, private val scaleFactor: Float, private val addPageLayoutObject: Ref.ObjectRef<(UIBlock, PageLayoutObject) -> Unit>) : Function1<UIBlock, Unit> {
    override fun invoke(uiBlock: UIBlock) {
        uiBlock.styleObject(scaleFactor, addPageLayoutObject, obj)
    }
}
