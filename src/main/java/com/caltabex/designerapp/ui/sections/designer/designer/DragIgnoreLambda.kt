package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlockDragEvent

// Drag handler that does nothing
internal object DragIgnoreLambda : (UIBlockDragEvent) -> Unit {

    /**
     * Installed first by HitboxLambda, before DragLambda is attached.
     */
    override fun invoke(it: UIBlockDragEvent) {
    }
}
