package com.caltabex.designerapp.ui.sections.designer.designer

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlock
import kotlin.jvm.internal.Ref

internal class SpineRightLineLambda(
  private val widthInDmm: Float,
  private val subPages: Int,
  private val spineWidth: Float,
  private val heightInDmm: Float,
  private val emptyPage: Ref.BooleanRef,
  private val lineColor: Int,
  private val scaleFactor: Float,
) : (UIBlock) -> Unit {
  override fun invoke(uiElt: UIBlock) = uiElt.style {
    positionType = YogaPositionType.ABSOLUTE
    // Sits half a spine right of the first sub-page edge: widthInDmm 400, subPages 2 and
    // spineWidth 10 give 205 before scaleValue.
    left = scaleValue(scaleFactor, widthInDmm / subPages + spineWidth * .5f)
    top = 0f
    width = 2f
    height = scaleValue(scaleFactor, heightInDmm)
    backgroundColor = if (emptyPage.element) 0x11000000 else lineColor
  }
}
