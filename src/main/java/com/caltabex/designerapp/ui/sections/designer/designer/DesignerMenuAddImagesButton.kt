/*
 * Sets up the add-images menu button with a green add-image icon, and sends its touches to
 * DesignerMenuAddImagesTap.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.R
import com.caltabex.uiblocks.UIConstants

internal class DesignerMenuAddImagesButton(private val pageRowUI: PageRow.PageRowUI) : (DesignerMenuButton) -> Unit {
	override fun invoke(button: DesignerMenuButton) {
		button.shape = R.drawable.add_image
		button.color = UIConstants.Colors.background.GREEN
		// Enabled unless the page info explicitly sets ImagesNotAllowed to true; a null anywhere
		// in the chain leaves it enabled.
		button.enabled = pageRowUI.page.JsonData?.Info?.ImagesNotAllowed != true
		button.doOnTap(DesignerMenuAddImagesTap(button, pageRowUI))
	}
}
