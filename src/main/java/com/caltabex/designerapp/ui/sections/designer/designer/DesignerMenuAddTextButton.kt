/*
 * Sets up the add-text menu button from a LinkItem, with a green add-text icon.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.R
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.LinkItem
import com.caltabex.uiblocks.UIConstants

internal class DesignerMenuAddTextButton(private val addText: LinkItem, private val pageRowUI : PageRow.PageRowUI) : (DesignerMenuButton) -> Unit {
	override fun invoke(button: DesignerMenuButton) {
		// Enabled unless Disabled is true, so a null Disabled counts as enabled.
		button.enabled = addText.Disabled != true
		button.shape = R.drawable.add_text
		button.color = UIConstants.Colors.background.GREEN
		// The tap reuses DesignerMenuChangeTextTap, so it ends in the page's
		// changeTextLayoutHandler.
		button.doOnTap(DesignerMenuChangeTextTap(button, pageRowUI))
	}
}
