/*
 * Fills a block with the swipe menu's buttons: the add-images button always, then an add-text
 * button only when the page has an AddTextButton item.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock

internal class DesignerMenuButtonsRenderer(private val pageRowUI : PageRow.PageRowUI) : (UIBlock) -> Unit {
	override fun invoke(renderChildren: UIBlock) {
		renderChildren.DesignerMenuButton(DesignerMenuAddImagesButton(pageRowUI))
		pageRowUI.page.AddTextButton?.let {
			renderChildren.DesignerMenuButton(DesignerMenuAddTextButton(it, pageRowUI))
		}
	}
}
