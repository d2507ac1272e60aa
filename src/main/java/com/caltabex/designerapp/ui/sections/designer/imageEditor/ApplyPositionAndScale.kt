/*
 * Adapter that restyles any block with the editor's current scale, rotation and pending x1, y1
 * offset through ApplyPositionAndScaleStyle.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.caltabex.uiblocks.UIBlock
import kotlin.jvm.internal.Ref

 internal class ApplyPositionAndScale(
    private val editor: ImageEditor,
    private val x1: Ref.FloatRef,
    private val y1: Ref.FloatRef
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.style(ApplyPositionAndScaleStyle(editor, block, x1, y1))
    }
}
