package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlock

fun UIBlock.MainMenuNavBar(config: MainMenuNavBar.() -> Unit): MainMenuNavBar {
	val view = addIndexed(MainMenuNavBar(context)) as MainMenuNavBar
	// Config runs before dispatchUpdate, so the update sees the configured values.
	view.config()
	view.dispatchUpdate()
	return view
}
