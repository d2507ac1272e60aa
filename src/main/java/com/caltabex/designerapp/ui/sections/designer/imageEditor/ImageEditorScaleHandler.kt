/*
 * Sets scale from gesture travel: (now - start) / Global.width.dp is added to scale0, e.g. 100 to
 * 460 with 360 adds 1. Limits then get the delta, and imageQuality's dpi becomes settings.dpi /
 * scale.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.dp
import kotlin.jvm.internal.Ref

class ImageEditorScaleHandler(
    private val editor: ImageEditor,
    private val scale0: Ref.FloatRef,
    private val applyLimitsOnPosition: (scaleDelta: Float) -> Unit
) : (Float, Float) -> Unit {
  
  override fun invoke(start: Float, now: Float) {
    val delta = (now - start) / Global.width.dp
    editor.settings.scale = scale0.element + (delta)
    applyLimitsOnPosition(delta)
    editor.imageQuality?.run { dpi = editor.settings.dpi / editor.settings.scale }
  }
  
}
