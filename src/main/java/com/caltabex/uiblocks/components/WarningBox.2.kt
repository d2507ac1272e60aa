package com.caltabex.uiblocks.components

import com.caltabex.uiblocks.UIBlock

fun UIBlock.WarningBox(config: WarningBox.() -> Unit): WarningBox {
	// The box is added to this block before config runs on it.
	val warningBox = addIndexed(WarningBox(context)) as WarningBox
	warningBox.apply { config() }

	return warningBox
}
