/*
 * Touch callback that navigates back on a tap and ignores every other touch type.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.UIBlock

object BackTouchHandler : (UIBlock.TouchType) -> Unit {

	override fun invoke(it: UIBlock.TouchType) {
		when (it) {
			UIBlock.TouchType.TAP -> {
				MainActivity.navigation.back()
			}
			else -> {}
		}
	}

}
