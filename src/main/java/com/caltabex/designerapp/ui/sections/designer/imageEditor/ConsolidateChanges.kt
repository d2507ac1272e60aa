/*
 * Commits the pending offset and current scale as the new baseline, from which later
 * ApplyLimitsOnPosition calls take their zoom pivot. It then stores the offset in settings units,
 * updates the route and restyles the shadow and highlight blocks with the committed values.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.ImageBlock
import kotlin.jvm.internal.Ref
import timber.log.Timber

internal class ConsolidateChanges(
    private val x0: Ref.FloatRef,
    private val x1: Ref.FloatRef,
    private val y0: Ref.FloatRef,
    private val y1: Ref.FloatRef,
    private val scale0: Ref.FloatRef,
    private val editor: ImageEditor,
    private val transformRatio: Float,
    private val imgShadow: Ref.ObjectRef<ImageBlock>,
    private val applyChangesOnPositionAndScale: (UIBlock) -> Unit,
    private val imgHighlight: Ref.ObjectRef<ImageBlock>
) : () -> Unit {
    override fun invoke() {
        x0.element = x1.element
        y0.element = y1.element
        scale0.element = editor.settings.scale

        // Dividing by transformRatio converts view units back to settings units. For example, x1
        // of -200 with ratio 2 stores x = -100.
        editor.settings.x = x1.element / transformRatio
        editor.settings.y = y1.element / transformRatio

        // The route update comes after the settings are written, so it sees the committed
        // position.
        editor.updateRoute()

        imgShadow.element?.also { applyChangesOnPositionAndScale(it) }
        imgHighlight.element?.also { applyChangesOnPositionAndScale(it) }

        Timber.d("imageEditor >> correction( ${editor.settings.x} , ${editor.settings.y} )")
    }
}
