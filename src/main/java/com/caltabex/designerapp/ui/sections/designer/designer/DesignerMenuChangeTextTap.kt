/*
 * Handles touches on the add-text button: a tap on an enabled button of a page with a PageIndex
 * calls changeTextLayoutHandler, then closes the swipe menu.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock

internal class DesignerMenuChangeTextTap(private val button: DesignerMenuButton, private val pageRowUI: PageRow.PageRowUI) : (UIBlock.TouchType) -> Unit {
	override fun invoke(event: UIBlock.TouchType) {
		if (event == UIBlock.TouchType.TAP && button.enabled) {
			pageRowUI.page.PageIndex?.let {
				pageRowUI.changeTextLayoutHandler?.invoke()
				pageRowUI.closeSwipeMenu()
			}
		}
	}
}
