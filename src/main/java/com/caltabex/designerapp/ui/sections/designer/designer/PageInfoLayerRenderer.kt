/*
 * Renders the page-info layer, rebuilding its children only when the info differs from the one
 * last drawn, which is kept in a ref shared between render passes.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageDataInfo
import kotlin.jvm.internal.Ref

internal class PageInfoLayerRenderer(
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
) : (LayerBlock) -> Unit {
    override fun invoke(l: LayerBlock) {
        // Compared with equals, so an equal but new info object skips the rebuild, while a null
        // lastInfo always renders.
        if (lastInfo.element != info) {
            // Recorded before rendering, so the next pass compares against this info.
            lastInfo.element = info
            l.renderChildren(
                PageInfoChildrenRenderer(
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
}
