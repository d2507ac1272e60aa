/*
 * Builds a generic object block with the shared object styling and then clears any scale and
 * translation.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayoutObject
import com.caltabex.uiblocks.UIBlock
import kotlin.jvm.internal.Ref

internal class ObjectBlockBuilder(
        private val obj: PageLayoutObject,
        private val scaleFactor: Float,
        private val addPageLayoutObject: Ref.ObjectRef<(UIBlock, PageLayoutObject) -> Unit>
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.styleObject(scaleFactor, addPageLayoutObject, obj)
        // This must run after styleObject so the reset overrides any scale or translation that the
        // styling set.
        block.style(ResetTransformStyle)
    }
}
