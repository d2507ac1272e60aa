/*
 * Does nothing with the block it is given, serving as empty content.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.caltabex.uiblocks.UIBlock

internal object LayoutSelectorEmptyBlock : (UIBlock) -> Unit {

	override fun invoke(content: UIBlock) {
	}
}
