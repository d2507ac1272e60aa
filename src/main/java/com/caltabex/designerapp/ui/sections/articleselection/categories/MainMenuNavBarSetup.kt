package com.caltabex.designerapp.ui.sections.articleselection.categories

import com.caltabex.designerapp.ui.blocks.MainMenuNavBar

/**
 * Setup callback for the nav bar that leaves the MainMenuNavBar unchanged.
 */
object MainMenuNavBarSetup : Function1<MainMenuNavBar, Unit> {
    override fun invoke(it: MainMenuNavBar) {
    }
}
