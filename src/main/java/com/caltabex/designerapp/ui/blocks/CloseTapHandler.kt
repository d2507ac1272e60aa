/*
 * Navigates back only on a plain tap and ignores every other touch type it receives.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.UIBlock

object CloseTapHandler : (UIBlock.TouchType) -> Unit {
	override fun invoke(tap: UIBlock.TouchType) {
		if (tap == UIBlock.TouchType.TAP) {
			MainActivity.navigation.back()
		}
	}
}
