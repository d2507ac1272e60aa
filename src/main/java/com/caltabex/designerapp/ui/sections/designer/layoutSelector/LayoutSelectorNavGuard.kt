/*
 * Fills the given layout block with a SystemNavGuard whose body is empty, and adds nothing else.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.caltabex.designerapp.ui.blocks.atomic.SystemNavGuard
import com.caltabex.uiblocks.UIBlock

internal object LayoutSelectorNavGuard : (UIBlock) -> Unit {

	override fun invoke(layout: UIBlock) {
		layout.SystemNavGuard { }
	}
}
