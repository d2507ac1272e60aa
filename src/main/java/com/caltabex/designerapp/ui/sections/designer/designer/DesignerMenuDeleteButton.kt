/*
 * Sets up the delete button with a dark gray delete icon. It sets no enabled state, and
 * DesignerMenuRemovePageTap does not check one.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.R
import com.caltabex.uiblocks.UIConstants

internal class DesignerMenuDeleteButton(private val pageRowUI: PageRow.PageRowUI) : (DesignerMenuButton) -> Unit {
	override fun invoke(button: DesignerMenuButton) {
		button.shape = R.drawable.delete
		button.color = UIConstants.Colors.background.GRAY_DARK
		button.doOnTap(DesignerMenuRemovePageTap(pageRowUI))
	}
}
