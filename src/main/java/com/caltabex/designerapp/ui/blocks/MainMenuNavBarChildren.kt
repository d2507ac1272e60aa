/*
 * Fills the nav bar from the main menu state after dropping promotion entries, and does nothing
 * when the state or its items are null. With at most five entries, all of them are shown inline.
 * With more than five, four are shown inline followed by a more button. When showMore is set, a
 * panel block holding the rest is also added below them.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.designerapp.R
import com.caltabex.designerapp.clean.interactors.mainmenu.MainMenuInteractor
import com.caltabex.designerapp.clean.models.mainmenu.MainMenuItemEntity
import com.caltabex.uiblocks.UIBlock

fun MainMenuNavBarChildren(
    navBar: MainMenuNavBar):
        (UIBlock) -> Unit = { it ->
    MainMenuInteractor.state?.items?.filter {
        it !is MainMenuItemEntity.Promotion
    }?.let { items ->
        // With more than five entries, four stay visible and the rest go behind the "more" button
        val visibleCount = if (items.size > 5) 4 else items.size
        val visibleItems = items.subList(0, visibleCount)
        val moreItems = if (items.size > 5)
            items.subList(visibleCount, items.size)
        else
            listOf()
        // Number of rows of five in the "more" panel
        val rawHeight = (moreItems.size - 1) / 5 + 1
        // With seven entries, three go to the panel and rawHeight is 1. The open height is then 1
        // × 56 + 8 = 64, and the closed height is 0.
        val moreHeight =
            if (navBar.showMore)
                ((rawHeight).toFloat()) * 56.0f + 8.0f
            else 0.0f
        it.style(MainMenuNavBarItemsStyle(moreHeight, navBar))
        visibleItems.forEach { item ->
            MainMenuNavBar.addMenuItem(it, navBar, item)
        }
        if (items.size > 5) {
            MainMenuNavBar.addVector(it,
                R.drawable.more, navBar.showMore, null,
                onClick = MainMenuNavBarMoreToggle(navBar))
            if (navBar.showMore) {
                // Keeps the parent from clipping, so the open panel can draw past the parent's
                // bounds.
                it.parent?.layout?.setClipChildren(false)
                it.UIBlock(
                    MainMenuNavBarMoreBlock(
                        moreHeight, moreItems, navBar))
            }
        }
    }
}
