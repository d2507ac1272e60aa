/*
 * Keeps the image covering the clip rectangle. It clamps the editor's zoom and the pending offset,
 * then restyles the shadow and highlight blocks. x0, y0 and scale0 hold the committed state, and
 * x1, y1 hold the pending offset in view units, which are settings units times transformRatio.
 * limitX1 and limitY1 are rewritten on each call so that callers such as ResetOrientation can read
 * them. The order is fixed: clamp the scale, update the route, zoom the offset around the clip
 * center, then clamp the offset.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.ImageBlock
import kotlin.jvm.internal.Ref
import kotlin.math.max
import timber.log.Timber

internal class ApplyLimitsOnPosition(
    private val editor: ImageEditor,
    private val x0: Ref.FloatRef,
    private val transformRatio: Float,
    private val scale0: Ref.FloatRef,
    private val y0: Ref.FloatRef,
    private val x1: Ref.FloatRef,
    private val y1: Ref.FloatRef,
    private val limitX1: Ref.FloatRef,
    private val limitY1: Ref.FloatRef,
    private val limitX0: Float,
    private val limitY0: Float,
    private val imgShadow: Ref.ObjectRef<ImageBlock>,
    private val applyChangesOnPositionAndScale: (UIBlock) -> Unit,
    private val imgHighlight: Ref.ObjectRef<ImageBlock>
) : (Float) -> Unit {
    override fun invoke(delta: Float) {
        var resized = false

        // Too much zoom is clamped to scaleLimit, and such a call skips the zoom shift below.
        if (editor.settings.scale > editor.settings.scaleLimit) {
            editor.settings.scale = editor.settings.scaleLimit
            resized = true
        } else {
            // The smallest scale at which the image still covers the clip on both axes. For
            // example, clip 100x100 and image 200x400 give max(0.5, 0.25) = 0.5.
            val scaleMin = max(
                editor.settings.clipW / editor.settings.imageW,
                editor.settings.clipH / editor.settings.imageH
            )

            if (editor.settings.scale < scaleMin) {
                editor.settings.scale = scaleMin
                resized = true
            }
            Timber.d("imageEditor >> scales $scaleMin ==> ${editor.settings.scale}")
        }

        editor.updateRoute()

        // Relative position of the clip center within the image, used to zoom around it
        val pivotX = ((-x0.element / transformRatio) + 0.5f * editor.settings.clipW) / (editor.settings.imageW * scale0.element)
        val pivotY = ((-y0.element / transformRatio) + 0.5f * editor.settings.clipH) / (editor.settings.imageH * scale0.element)

        // The offset is shifted by delta times the scaled-by-pivot image size, so the clip center
        // stays put. For example, imageW 200, ratio 2, delta 0.1 and pivotX 0.5 move x1 to x0 -
        // 20.
        if (!resized && delta != 0f) {
            x1.element = x0.element - (editor.settings.imageW * transformRatio * delta * pivotX)
            y1.element = y0.element - (editor.settings.imageH * transformRatio * delta * pivotY)
        }

        // The offset's lower bound is the image overhang beyond the clip. For example, imageW 200,
        // scale 1, clipW 100 and ratio 2 give -200.
        limitX1.element = -(editor.settings.imageW * editor.settings.scale - editor.settings.clipW) * transformRatio
        limitY1.element = -(editor.settings.imageH * editor.settings.scale - editor.settings.clipH) * transformRatio

        if (x1.element > limitX0) x1.element = limitX0
        if (y1.element > limitY0) y1.element = limitY0
        // The lower bounds are applied last, so they win if a limit pair crosses.
        if (x1.element < limitX1.element) x1.element = limitX1.element
        if (y1.element < limitY1.element) y1.element = limitY1.element

        imgShadow.element?.also { applyChangesOnPositionAndScale(it) }
        imgHighlight.element?.also { applyChangesOnPositionAndScale(it) }
    }
}
