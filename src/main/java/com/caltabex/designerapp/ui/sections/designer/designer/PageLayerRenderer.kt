/*
 * Fills a layer block with child blocks for each object in a page layout, handing each object to
 * the shared addPageLayoutObject function. The layout is remembered in the shared lastPageLayout
 * reference, so later calls with an equal layout do nothing.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayout
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayoutObject
import com.caltabex.uiblocks.UIBlock
import kotlin.jvm.internal.Ref

internal class PageLayerRenderer(
    private val lastPageLayout: Ref.ObjectRef<PageLayout?>,
    private val pageLayout: PageLayout,
    private val addPageLayoutObject: Ref.ObjectRef<(UIBlock, PageLayoutObject) -> Unit>
) : Function1<LayerBlock, Unit> {
    override operator fun invoke(view: LayerBlock) {
        // The check uses equals. A null last layout never matches the non-null layout, so the
        // first call always renders.
        if (lastPageLayout.element != pageLayout) {
            lastPageLayout.element = pageLayout
            view.renderChildren {
                // A null Content list renders no children, but the layout is still recorded as
                // rendered.
                pageLayout.Content?.forEach { pageObject ->
                    addPageLayoutObject.element.invoke(this, pageObject)
                }
            }
        }
    }
}
