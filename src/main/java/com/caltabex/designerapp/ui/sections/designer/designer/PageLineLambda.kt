/*
 * Styles a UIBlock as a full-height, 1-wide absolute vertical line at the boundary after sub-page
 * leporelloPage, on a page split into subPages equal parts.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlock
import kotlin.jvm.internal.Ref

internal class PageLineLambda(
  private val widthInDmm: Float,
  private val subPages: Int,
  private val leporelloPage: Int,
  private val heightInDmm: Float,
  private val emptyPage: Ref.BooleanRef,
  private val lineColor: Int,
  private val scaleFactor: Float,
) : (UIBlock) -> Unit {
  override fun invoke(uiElt: UIBlock) = uiElt.style {
    positionType = YogaPositionType.ABSOLUTE
    // Example: widthInDmm 300, subPages 3 and leporelloPage 2 give an offset of 200 before scaleValue.
    left = scaleValue(scaleFactor, widthInDmm / subPages * leporelloPage)
    top = 0f
    width = 1f
    height = scaleValue(scaleFactor, heightInDmm)
    // The flag is read through the shared Ref on every invoke, and when it is set, 0x11000000
    // replaces lineColor.
    backgroundColor = if (emptyPage.element) 0x11000000 else lineColor
  }
}
