/*
 * Middle vertical band of the thirds grid with a white 2f border. Its side edges draw the two
 * vertical third lines.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants

internal object ImageEditorLeftThirdBlock: (UIBlock) -> Unit {
	override fun invoke(line: UIBlock) {
		line.style(ImageEditorLeftThirdStyle)
		line.setBorder(2f, UIConstants.Colors.foreground.FORCE_WHITE)
	}
}
