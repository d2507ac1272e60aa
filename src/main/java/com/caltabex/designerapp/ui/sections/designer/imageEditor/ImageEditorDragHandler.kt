/*
 * Moves the image by a drag offset: the offset is added to the start point in x0/y0 and written to
 * x1/y1, then position limits are re-applied with no scale change.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import kotlin.jvm.internal.Ref

class ImageEditorDragHandler(
    private val x1: Ref.FloatRef,
    private val x0: Ref.FloatRef,
    private val y1: Ref.FloatRef,
    private val y0: Ref.FloatRef,
    private val applyLimitsOnPosition: (scaleDelta: Float) -> Unit
) : (Float, Float) -> Unit {
  
  override fun invoke(x: Float, y: Float) {
    x1.element = x + x0.element
    y1.element = y + y0.element
    applyLimitsOnPosition(0f)
  }
  
}
