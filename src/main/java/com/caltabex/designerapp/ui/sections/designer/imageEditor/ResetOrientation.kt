/*
 * Turns the image a quarter turn clockwise and clears both mirrors. It swaps the image dimensions,
 * then recenters the offset within the new limits and commits it. The order matters: rotation and
 * dimensions change first, applyLimitsOnPosition(0f) clamps the scale and recomputes limitX1 and
 * limitY1 for the swapped size without any zoom shift, and only then is the center taken and
 * consolidated.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import kotlin.jvm.internal.Ref
import timber.log.Timber

internal class  ResetOrientation(
    private val editor: ImageEditor,
    private val header: ImageEditorHeader,
    private val applyLimitsOnPosition: (Float) -> Unit,
    private val x1: Ref.FloatRef,
    private val limitX1: Ref.FloatRef,
    private val limitX0: Float,
    private val y1: Ref.FloatRef,
    private val limitY1: Ref.FloatRef,
    private val limitY0: Float,
    private val consolidateChanges: () -> Unit
) : () -> Unit {

    override fun invoke() {
        editor.settings.verticalMirror = false
        editor.settings.horizontalMirror = false

        // Rotate clockwise in 90 degree steps, wrapping back to 0
        val r = when (editor.settings.rotation) {
            0f -> 90f
            90f -> 180f
            180f -> 270f
            else -> 0f
        }

        val w = editor.settings.imageW
        // The turn swaps the axes, so a 200x400 image becomes 400x200.
        editor.settings.imageW = editor.settings.imageH
        editor.settings.imageH = w

        // Mirror buttons are enabled only at rotation 0.
        header.enableMirrors = r == 0f
        editor.settings.rotation = r

        Timber.d("imageEditor >> rot = $r , w=${editor.settings.imageW} h=${editor.settings.imageH}")

        applyLimitsOnPosition(0f)

        // Places the offset midway between its limits. For example, limitX0 of 0 and limitX1 of
        // -200 give -100.
        x1.element = 0.5f * (limitX0 + limitX1.element)
        y1.element = 0.5f * (limitY0 + limitY1.element)
        consolidateChanges()
    }
}
