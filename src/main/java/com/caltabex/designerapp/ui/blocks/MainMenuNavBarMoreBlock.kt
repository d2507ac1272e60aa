/*
 * Renders the more panel by applying a height style from moreHeight, then filling the block with
 * rows of the overflow items and a footer.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.designerapp.clean.models.mainmenu.MainMenuItemEntity
import com.caltabex.uiblocks.UIBlock

fun MainMenuNavBarMoreBlock(
    moreHeight: Float,
    moreItems: List<MainMenuItemEntity>,
    navBar: MainMenuNavBar):
        (UIBlock) -> Unit = {
    it.style(MainMenuNavBarMoreHeightStyle(moreHeight))
    it.renderChildren(
        MainMenuNavBarMoreRows(moreItems, navBar))
}
