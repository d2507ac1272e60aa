/*
 * Renders one object's contents into a block by passing its Image first, if present, and then each
 * child in order to the function held by addPageLayoutObject.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayoutObject
import com.caltabex.uiblocks.UIBlock
import kotlin.jvm.internal.Ref

internal class RenderChildrenLambda(
    private val obj: PageLayoutObject,
    private val addPageLayoutObject: Ref.ObjectRef<(UIBlock, PageLayoutObject) -> Unit>
) : (UIBlock) -> Unit {

    override fun invoke(it: UIBlock) {
        val image = obj.Image
        if (image != null) {
            // The function is read from the reference at call time, so it may be assigned after
            // this lambda is created.
            addPageLayoutObject.element.invoke(it, image)
        }
        val children = obj.Children
        if (children != null) {
            for (child in children) {
                addPageLayoutObject.element.invoke(it, child)
            }
        }
    }
}
