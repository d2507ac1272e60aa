/*
 * A child renderer that adds nothing, so hitbox blocks have no children.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock

internal object EmptyRenderChildren : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) = Unit
}
