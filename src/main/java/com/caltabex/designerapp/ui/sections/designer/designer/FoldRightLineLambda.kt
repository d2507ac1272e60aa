/*
 * Styles a UIBlock as a full-height, 1-wide absolute vertical line half a fold width right of the
 * first sub-page boundary.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlock
import kotlin.jvm.internal.Ref

internal class FoldRightLineLambda(
  private val widthInDmm: Float,
  private val subPages: Int,
  private val spineFoldWidth: Float,
  private val heightInDmm: Float,
  private val emptyPage: Ref.BooleanRef,
  private val lineColor: Int,
  private val scaleFactor: Float,
) : (UIBlock) -> Unit {
  override fun invoke(uiElt: UIBlock) = uiElt.style {
    positionType = YogaPositionType.ABSOLUTE
    // Example: widthInDmm 300, subPages 3 and spineFoldWidth 4 give 102 before scaleValue.
    left = scaleValue(scaleFactor, widthInDmm / subPages + spineFoldWidth * .5f)
    top = 0f
    width = 1f
    height = scaleValue(scaleFactor, heightInDmm)
    backgroundColor = if (emptyPage.element) 0x11000000 else lineColor
  }
}
