/*
 * Builds a page as two layer blocks, layout objects first and page info second, handing each its
 * own last-drawn ref so unchanged data can be skipped. All other values pass through unchanged to
 * the layer that needs them.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageDataInfo
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayout
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayoutObject
import com.caltabex.uiblocks.UIBlock
import kotlin.jvm.internal.Ref

/**
 * addPageLayoutObject is passed as a ref, so the layer uses whatever function the ref holds when
 * it runs, not at construction.
 */
internal class PageLayoutRenderer(
    private val lastPageLayout: Ref.ObjectRef<PageLayout?>,
    private val pageLayout: PageLayout,
    private val addPageLayoutObject: Ref.ObjectRef<(UIBlock, PageLayoutObject) -> Unit>,
    private val lastInfo: Ref.ObjectRef<PageDataInfo?>,
    private val info: PageDataInfo,
    private val view: SaalLayoutView,
    private val heightInDmm: Float,
    private val emptyPage: Ref.BooleanRef,
    private val scaleFactor: Float,
    private val borderColorLines: Ref.ObjectRef<Int?>,
    private val isCover: Boolean,
    private val widthInDmm: Float,
    private val heightInDp: Float,
) : (UIBlock) -> Unit {
    override fun invoke(b: UIBlock) {
        b.LayerBlock(PageLayerRenderer(lastPageLayout, pageLayout, addPageLayoutObject))
        // isCover, widthInDmm and heightInDp reach only the info layer.
        b.LayerBlock(
            PageInfoLayerRenderer(
                lastInfo,
                info,
                view,
                heightInDmm,
                emptyPage,
                scaleFactor,
                borderColorLines,
                isCover,
                widthInDmm,
                heightInDp,
            ),
        )
    }
}
