/*
 * Handles touches on the add-images button: only a tap on an enabled button calls addImagesHandler
 * and then closes the swipe menu.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock

internal class DesignerMenuAddImagesTap(private val button: DesignerMenuButton, private val pageRowUI : PageRow.PageRowUI) : (UIBlock.TouchType) -> Unit {
	override fun invoke(event: UIBlock.TouchType) {
		if (event == UIBlock.TouchType.TAP && button.enabled) {
			// A page without a PageIndex ignores the tap; the index value itself is not used.
			pageRowUI.page.PageIndex?.let {
				pageRowUI.addImagesHandler?.invoke()
				pageRowUI.closeSwipeMenu()
			}
		}
	}
}
