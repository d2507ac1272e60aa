/*
 * On a tap, and only for a page with a PageIndex, calls mirrorPageHandler and then closes the
 * swipe menu; other touches are ignored.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock

internal class DesignerMenuMirrorPageTap(private val pageRowUI : PageRow.PageRowUI) : (UIBlock.TouchType) -> Unit {
	override fun invoke(event: UIBlock.TouchType) {
		if (event == UIBlock.TouchType.TAP) {
			pageRowUI.page.PageIndex?.let {
				pageRowUI.mirrorPageHandler?.invoke()
				pageRowUI.closeSwipeMenu()
			}
		}
	}
}
