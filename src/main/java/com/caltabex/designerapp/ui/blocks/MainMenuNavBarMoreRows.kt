/*
 * Adds one row block for each group of five overflow items, then one footer block. Seven items
 * give rows of five and two.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.designerapp.clean.models.mainmenu.MainMenuItemEntity
import com.caltabex.uiblocks.UIBlock

fun MainMenuNavBarMoreRows(
    moreItems: List<MainMenuItemEntity>,
    navBar: MainMenuNavBar):
        (UIBlock) -> Unit = {
    moreItems.chunked(5).forEach { items ->
        it.UIBlock(MainMenuNavBarMoreRow(items, navBar))
    }
    it.UIBlock(MainMenuNavBarMoreFooter())
}
