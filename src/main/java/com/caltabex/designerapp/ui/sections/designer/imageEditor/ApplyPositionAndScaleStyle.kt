/*
 * Writes the editor's scale, rotation and the shared x1, y1 offset onto a block. For quarter turns
 * it adds a correction so the rotated image still starts at the offset. x1 and y1 are read at call
 * time, so the latest values from ApplyLimitsOnPosition or ConsolidateChanges always apply.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.getDp
import kotlin.jvm.internal.Ref

internal class ApplyPositionAndScaleStyle(
    private val editor: ImageEditor,
    private val block: UIBlock,
    private val x1: Ref.FloatRef,
    private val y1: Ref.FloatRef
) : (UIBlockStyle) -> Unit {

    override fun invoke(style: UIBlockStyle) {
        style.scaleX = editor.settings.scale
        style.scaleY = editor.settings.scale

        // Rotation goes onto the block's layout, while scale and translation go onto the style.
        block.layout.rotation = editor.settings.rotation

        // Rotation pivots on the top-left corner, so shift the block back into place
        when (editor.settings.rotation) {
            90f -> {
                // A 90 degree turn shifts by the scaled height converted with getDp. For example,
                // height 200 at scale 0.5 gives 100 + x1.
                style.translationX = (getDp(block.layout.height) * editor.settings.scale) + x1.element
                style.translationY = y1.element
            }

            180f -> {
                // At 180 degrees both axes shift, by the scaled width and height.
                style.translationX = (getDp(block.layout.width) * editor.settings.scale) + x1.element
                style.translationY = (getDp(block.layout.height) * editor.settings.scale) + y1.element
            }

            270f -> {
                style.translationX = x1.element
                style.translationY = (getDp(block.layout.width) * editor.settings.scale) + y1.element
            }

            else -> {
                style.translationX = x1.element
                style.translationY = y1.element
            }
        }
    }
}
