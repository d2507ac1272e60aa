/*
 * Sets up one object's layout block. It applies the object's style and then resets scale and
 * translation. It renders the image and children through the shared addPageLayoutObject reference,
 * wires tap handling on the hitbox block, and installs the real drag handler last.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import android.content.Context
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetPageResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayout
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayoutObject
import com.caltabex.uiblocks.UIBlock
import kotlin.jvm.internal.Ref

internal class HitboxLambda(
    private val obj: PageLayoutObject,
    private val hitbox: Ref.ObjectRef<UIBlock?>,
    private val addPageLayoutObject: Ref.ObjectRef<(UIBlock, PageLayoutObject) -> Unit>,
    private val view: SaalLayoutView,
    private val page: GetPageResponse,
    private val context: Context,
    private val pageLayout: PageLayout,
    private val scaleFactor: Float
) : (UIBlock) -> Unit {

    override fun invoke(block: UIBlock) {
        // The no-op drag handler is replaced by DragLambda at the end of this method.
        block.onDrag(DragIgnoreLambda)
        styleObject(block, scaleFactor, addPageLayoutObject, obj)
        // This runs after styleObject, so the transform reset comes last.
        block.style(ResetTransformStyleLambda)
        block.clearTouchHandling()
        block.renderChildren(RenderChildrenLambda(obj, addPageLayoutObject))
        hitbox.element?.showTapPoint = true
        // This is the start time for TouchLambda's one-second debounce, so a tap within a second
        // of this setup is ignored.
        val lastTap = System.currentTimeMillis()
        hitbox.element?.doOnTap(TouchLambda(lastTap, obj, view, block))
        hitbox.element?.clearTouchHandling()
        block.onDrag(DragLambda(block, view, page, context, pageLayout, obj))
    }
}
