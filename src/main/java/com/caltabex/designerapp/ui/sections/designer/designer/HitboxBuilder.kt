/*
 * Turns a block into an absolutely placed hitbox with no children and a drag handler that does
 * nothing. It then stores the block in the shared reference so the caller can reach it after
 * building.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.Rectangle
import com.caltabex.uiblocks.UIBlock
import kotlin.jvm.internal.Ref

internal class HitboxBuilder(private val hitbox: Ref.ObjectRef<UIBlock?>, private val hitboxDef: Rectangle, private val scaleFactor: Float) : (UIBlock) -> Unit {
    override fun invoke(hit: UIBlock) {
        hit.apply {
            style(HitboxStyle(hitboxDef, scaleFactor))
            renderChildren(EmptyRenderChildren)
            onDrag(EmptyDragListener)
            // This is written last, after styling and listeners are set; each later call replaces
            // the block held before.
            hitbox.element = this
        }
    }
}
