package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.caltabex.designerapp.utils.isLandscape
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.getDp

/**
 * Gives the editor root a forced black background and lets it take all free space. Top padding is
 * added only in landscape.
 */
internal object ImageEditorRootStyle: (UIBlockStyle) -> Unit {
	override fun invoke(root: UIBlockStyle) {
		root.setBackgroundColor(UIConstants.Colors.background.FORCE_BLACK)
		root.setFlex(1f)

		// Example: with horizontal 24, right 24 and left 0, right equals horizontal, so the top
		// padding is 24 - 0 = 24.
		if (isLandscape()) {
			// Horizontal safe area minus the left inset if the right one equals it, otherwise minus the right inset
			root.setPaddingTop(
				(if (Global.SafeArea.right.getDp() == Global.SafeArea.horizontal.getDp()) Global.SafeArea.horizontal.getDp() - Global.SafeArea.left.getDp()
				else Global.SafeArea.horizontal.getDp() - Global.SafeArea.right.getDp())
			)
		}
	}
}
