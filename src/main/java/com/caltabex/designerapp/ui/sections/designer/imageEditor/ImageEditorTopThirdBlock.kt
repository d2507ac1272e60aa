/*
 * Middle horizontal band of the thirds grid with a white 2f border. Its top and bottom edges draw
 * the horizontal third lines.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants

internal object ImageEditorTopThirdBlock: (UIBlock) -> Unit {
	override fun invoke(line: UIBlock) {
		line.style(ImageEditorTopThirdStyle)
		line.setBorder(2f, UIConstants.Colors.foreground.FORCE_WHITE)
	}
}
