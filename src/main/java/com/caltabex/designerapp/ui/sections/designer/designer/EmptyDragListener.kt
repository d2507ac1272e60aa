/*
 * A drag handler that does nothing; HitboxBuilder gives it to hitbox blocks.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlockDragEvent

internal object EmptyDragListener : (UIBlockDragEvent) -> Unit {
    override fun invoke(event: UIBlockDragEvent) = Unit
}
