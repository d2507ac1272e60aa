/*
 * Drag handler that ignores every drag event it receives.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlockDragEvent

internal object NoOpDragEventHandler : (UIBlockDragEvent) -> Unit {
    override fun invoke(e: UIBlockDragEvent) {}
}
