/*
 * Builds the empty-page placeholder for one page object: shared object styling, centring and
 * visibility style, the add-image icon and label, and a tap handler that calls the layout view's
 * empty-page callback.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayoutObject
import com.caltabex.uiblocks.UIBlock
import kotlin.jvm.internal.Ref

class EmptyPageLambda(private val obj: PageLayoutObject, private val hitbox: Ref.ObjectRef<UIBlock?>, private val layoutView: SaalLayoutView, private val scaleFactor: Float, private val addPageLayoutObject: Ref.ObjectRef<(UIBlock, PageLayoutObject) -> Unit>) : Function1<UIBlock, Unit> {
    override fun invoke(uiBlock: UIBlock) {
        // "add images" placeholder, visible while the page is shown as empty
        uiBlock.styleObject(scaleFactor, addPageLayoutObject, obj)
        uiBlock.style(EmptyPageStyleLambda(layoutView))
        uiBlock.renderChildren(AddImageChildrenLambda)
        uiBlock.captureEvent = false
        uiBlock.doOnTap(EmptyPageTapLambda(layoutView))
        // Skipped when hitbox holds null; otherwise the touch handling of the block it holds is
        // cleared.
        hitbox.element?.clearTouchHandling()
    }
}
