/*
 * Styles a block as a vertical strip the width of the scaled gap, centred horizontally in the
 * layout view and running the scaled page height down from the top. It is drawn in transparent red
 * while the emptyPage flag is set, and in solid red otherwise.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import kotlin.jvm.internal.Ref

internal class GapBlockRenderer(
    private val view: SaalLayoutView,
    private val gap: Float,
    private val heightInDmm: Float,
    private val emptyPage: Ref.BooleanRef,
    private val scaleFactor: Float
) : Function1<UIBlock, Unit> {
    override operator fun invoke(view: UIBlock) {
        view.style {
            positionType = YogaPositionType.ABSOLUTE
            // The left edge centres the strip: if the view is 400 dp wide and the scaled gap is
            // 20, then left = (400 − 20) / 2 = 190.
            left = (this@GapBlockRenderer.view.widthInDp - scaleDimension(
                scaleFactor,
                gap
            )) / 2f
            top = 0f
            width = scaleDimension(scaleFactor, gap)
            height = scaleDimension(scaleFactor, heightInDmm)
            backgroundColor =
                if (emptyPage.element) UIConstants.Colors.background.RED_TRANSPARENT else UIConstants.Colors.background.RED
        }
    }
}
