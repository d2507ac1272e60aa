/*
 * Fills the page-info layer of a designer page with child blocks built from one PageDataInfo: an
 * optional central gap, then sub-page border lines, spine and fold lines, and finally one block
 * per overlay. Lines need both SubPages and a border color in borderColorLines, while overlays
 * pick their block class by shape type. emptyPage and borderColorLines are shared refs, so their
 * values are read when invoke runs, not when the renderer is built.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageDataInfo
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageOverlayElementType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageType
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import kotlin.jvm.internal.Ref

/**
 * sizes in dmm go only to the gap and line blocks, heightInDp only to path overlays, and
 * scaleFactor to every child.
 */
internal class PageInfoChildrenRenderer(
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
    /**
     * Children are added in this order: gap, sub-page lines, spine pair, fold pair, overlays.
     */
    override fun invoke(block: UIBlock) {
        info.CentralGap?.let { g ->
            block.UIBlock(
                GapBlockRenderer(
                    view,
                    g,
                    heightInDmm,
                    emptyPage,
                    scaleFactor,
                ),
            )
        }
        // Skipped entirely when SubPages is null or no border color has been set; the color read
        // here goes to every line block.
        info.SubPages?.takeIf { borderColorLines.element != null }
            ?.let { s ->
                val c = borderColorLines.element!!
                val type = info.Type
                // Only non-cover mini leporello pages get sub-page lines, one per index from 1 to
                // s: for s = 3 that is three PageLineLambda blocks with i = 1, 2, 3, and none when
                // s is below 1.
                if (!isCover && type == PageType.MINI_LEPORELLO) {
                    (1..s).forEach { i ->
                        block.UIBlock(
                            PageLineLambda(
                                widthInDmm,
                                s,
                                i,
                                heightInDmm,
                                emptyPage,
                                c,
                                scaleFactor,
                            ),
                        )
                    }
                }
                // Spine and fold lines appear only for more than one sub-page, and each left/right
                // pair only when its own width is present.
                if (s > 1) {
                    info.SpineWidth?.let { w ->
                        block.UIBlock(
                            SpineLeftLineLambda(
                                widthInDmm,
                                s,
                                w,
                                heightInDmm,
                                emptyPage,
                                c,
                                scaleFactor,
                            ),
                        )
                        block.UIBlock(
                            SpineRightLineLambda(
                                widthInDmm,
                                s,
                                w,
                                heightInDmm,
                                emptyPage,
                                c,
                                scaleFactor,
                            ),
                        )
                    }
                    info.SpineFoldWidth?.let { fw ->
                        block.UIBlock(
                            FoldLeftLineLambda(
                                widthInDmm,
                                s,
                                fw,
                                heightInDmm,
                                emptyPage,
                                c,
                                scaleFactor,
                            ),
                        )
                        block.UIBlock(
                            FoldRightLineLambda(
                                widthInDmm,
                                s,
                                fw,
                                heightInDmm,
                                emptyPage,
                                c,
                                scaleFactor,
                            ),
                        )
                    }
                }
            }
        info.Overlays?.let { ovs ->
            ovs.forEach { o ->
                // Overlays on an empty page are drawn almost transparent, otherwise fully opaque
                val alpha = if (emptyPage.element) 0x11000000L else 0xFF000000L
                // With the design-area background flag the overlay takes the content background
                // color; otherwise the alpha byte is added to FillColor, so FillColor 0x336699 on
                // a non-empty page gives 0xFF336699, and a missing FillColor gives black at that
                // alpha.
                val contentColor =
                    if (o.UseDesignAreaBackground == true) {
                        UIConstants.Colors.background.CONTENT_BACKGROUND
                    } else {
                        (alpha + (o.FillColor ?: 0)).toInt()
                    }
                // A null Type is drawn as a rectangle; types other than rectangle, ellipse and
                // path add nothing.
                when (o.Type) {
                    PageOverlayElementType.RECTANGLE, null ->
                        block.UIBlock(OverlayElementBlock(o, contentColor, scaleFactor))

                    PageOverlayElementType.ELLIPSE ->
                        block.UIBlock(PageOverlayElementLambda(o, contentColor, scaleFactor))

                    PageOverlayElementType.PATH ->
                        block.UIBlock(OverlayElementShapeBlock(o, view, heightInDp, scaleFactor, contentColor))

                    else -> Unit
                }
            }
        }
    }
}
