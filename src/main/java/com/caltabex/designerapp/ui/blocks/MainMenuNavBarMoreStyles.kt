package com.caltabex.designerapp.ui.blocks

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.clean.models.mainmenu.MainMenuItemEntity
import com.caltabex.uiblocks.Global.SafeArea
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants.Colors
import com.caltabex.uiblocks.getDp

/**
 * The bar's height: the open "more" panel above a 64-high row, plus the bottom safe area unless
 * the console is shown. The top padding keeps the row below the absolutely placed panel.
 */
fun MainMenuNavBarItemsStyle(moreHeight: Float, navBar: MainMenuNavBar): (UIBlockStyle) -> Unit = {
    val showConsole = navBar.context.getSharedPreferences(navBar.context.packageName, Context.MODE_PRIVATE)
        .getBoolean("showConsole", true)
    it.setHeight(moreHeight + 64f + (if (showConsole) 0f else SafeArea.bottom.getDp()))
    it.setPaddingTop(moreHeight)
}

/** Opens or closes the "more" panel. */
fun MainMenuNavBarMoreToggle(navBar: MainMenuNavBar): () -> Unit = {
    navBar.showMore = !navBar.showMore
}

/** The panel lies over the space the bar's top padding keeps free. */
fun MainMenuNavBarMoreHeightStyle(moreHeight: Float): (UIBlockStyle) -> Unit = {
    it.setPositionType(YogaPositionType.ABSOLUTE)
    it.setLeft(0f)
    it.setRight(0f)
    it.setTop(0f)
    it.setHeight(moreHeight)
    it.setBackgroundColor(Colors.background.NAVBAR)
}

/** The thin line closing the panel. */
object MainMenuNavBarMoreFooterStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.setMarginTop(7f)
        style.setWidthPercent(100f)
        style.setHeight(1f)
        style.setBackgroundColor(Colors.foreground.BLACK)
        style.setAlpha(.1f)
    }
}

/** One 48-high row of the panel, its items followed by spacers up to five slots. */
fun MainMenuNavBarMoreRow(items: List<MainMenuItemEntity>, navBar: MainMenuNavBar): (UIBlock) -> Unit = {
    it.style {
        setPaddingHorizontal(SafeArea.horizontal.getDp() + 16f)
        setAlignContent(YogaAlign.CENTER)
        setWidthPercent(100f)
        setHeight(48f)
        setMarginBottom(8f)
        setFlexDirectionRow()
    }
    it.renderChildren {
        items.forEach { item -> MainMenuNavBar.addMenuItem(this, navBar, item) }
        repeat(MainMenuNavBar.MAX_ITEMS - items.size) { UIBlock { style { setFlex(1f) } } }
    }
}
