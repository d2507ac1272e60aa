/*
 * Builds the main menu's bottom navigation bar and handles what its tabs open. Items from
 * MainMenuInteractor are split into rows of MAX_ITEMS. The first row is always shown, and the
 * remaining rows appear in an overlay above it while showMore is true; a chevron tab toggles it.
 * addMenuItem picks an icon and a tap handler for each item subtype, and addVector turns these
 * into a TabItemConfig block. The internal methods at the end open the matching sections; each tap
 * handler is given the bar, so it can reach them.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlock
import android.content.Context
import android.graphics.Color
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.R
import com.caltabex.designerapp.clean.interactors.accounts.AccountsInteractor
import com.caltabex.designerapp.clean.interactors.mainmenu.MainMenuInteractor
import com.caltabex.designerapp.clean.interactors.projects.ProjectsInteractor
import com.caltabex.designerapp.clean.models.mainmenu.MainMenuItemEntity
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.alert.Alert
import com.caltabex.designerapp.ui.blocks.alert.AlertButton
import com.caltabex.designerapp.ui.blocks.alert.AlertItem
import com.caltabex.designerapp.ui.blocks.popup.Popup
import com.caltabex.designerapp.ui.sections.checkout.shoppingcart.ShoppingCart
import com.caltabex.designerapp.ui.sections.notifications.Notifications
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.Global.SafeArea
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants.Colors
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaPositionType

/**
 * Adds the bar as an indexed child of this block, runs config on it, then dispatches an update.
 * Because of this order, values set in config are already in place when the update is dispatched.
 * Returns the bar so callers can keep it.
 */
fun UIBlock.MainMenuNavBar(config: MainMenuNavBar.() -> Unit): MainMenuNavBar {
	val view = addIndexed(MainMenuNavBar(context))
	view.config()
	view.dispatchUpdate()
	return view
}

class MainMenuNavBar(context: Context): UIBlock(context) {

    companion object {

        /**
         * Tabs per row; render chunks the item list by this value. The spacer fill in render
         * counts to five with literals, so those must change together with this constant.
         */
        const val MAX_ITEMS = 5
        const val MIN_LABEL_WIDTH = 10

        /**
         * Maps menu arguments onto TabItemConfig's order: acronym becomes the label, itemsCount
         * the badge count and backgroundColor the icon color. A null or non-positive itemsCount
         * shows no badge.
         */
        internal fun addVector(anchor: UIBlock, vector: Int, selected: Boolean, itemsCount: Int?, backgroundColor: Int? = null, acronym: String? = null, onClick: (() -> Unit)) {
            anchor.UIBlock(
                TabItemConfig(acronym, itemsCount, vector, selected, backgroundColor, onClick)
            )
        }

        /**
         * Chooses the icon and tap handler by item subtype. An item that matches no branch adds
         * nothing to the row, yet render still counts it when working out how many spacers a row
         * needs.
         */
        internal fun addMenuItem(row: UIBlock, mainMenu: MainMenuNavBar, item: MainMenuItemEntity) {

            when {
                item is MainMenuItemEntity.ArticleSelection -> {
                    addVector(
                        row,
                        R.drawable.home,
                        item.selected,
                        item.count,
                        onClick = MenuItemArticleTap(mainMenu, item)
                    )
                }
                item is MainMenuItemEntity.ShoppingCart -> {
                    addVector(
                        row,
                        R.drawable.shopping_cart,
                        item.selected,
                        item.count,
                        onClick = MenuItemCartTap(mainMenu, item)
                    )
                }
                item is MainMenuItemEntity.Promotion -> {
                    addVector(
                        row,
                        R.drawable.bell_ringing,
                        item.selected,
                        item.count,
                        onClick = MenuItemNotificationsTap(mainMenu, item)
                    )
                }
                item is MainMenuItemEntity.Account -> {

                    val session = Domain.session
                    val avatar = item.avatar

                    // The avatar tab needs both a session and avatar data. Otherwise the plain
                    // user icon with MenuItemAccountSecondTap is shown, so a signed-out user and
                    // an account without an avatar look the same.
                    if(session != null && avatar != null) {
                        // Color.parseColor throws on an unparsable string, and runCatching turns
                        // that into null. A missing or bad Background therefore falls back to the
                        // fixed default color. A missing Acronym falls back to the item's label.
                        addVector(
                            row,
                            R.drawable.round,
                            item.selected,
                            item.count,
                            avatar.Background?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: 0xFFCFE9C3.toInt(),
                            avatar.Acronym ?: item.label,
                            onClick = MenuItemAccountTap(mainMenu, item)
                        )
                    }
                    else {
                        addVector(
                            row,
                            R.drawable.user,
                            item.selected,
                            item.count,
                            onClick = MenuItemAccountSecondTap(mainMenu, item)
                        )
                    }
                }
                item is MainMenuItemEntity.Projects -> {
                    addVector(
                        row,
                        R.drawable.open,
                        item.selected,
                        item.count,
                        onClick = MenuItemProjectsTap(mainMenu, item)
                    )
                }
            }
        }

    }

    /**
     * Private preferences file named after the app package. Its showConsole flag, read with a
     * default of true, decides whether the safe-area bottom inset is added as padding.
     */
    private val sharedPref = context.getSharedPreferences(
        context.packageName,
        Context.MODE_PRIVATE
    )

    /**
     * Whether rows after the first are rendered. Starts false and is flipped by the chevron's
     * moreToggle.
     */
    internal var showMore by UIBlockProperty(false)

    init {

        mount {
            style {
                setBackgroundColor(Colors.background.NAVBAR)
                setFlexDirection(YogaFlexDirection.ROW)
                setElevation(16f)
                setWidthPercent(100f)
                // When showConsole is true or unset, no bottom padding is added; only a false
                // value pads the bar by the safe-area bottom inset. The same test is repeated in
                // the height below.
                setPaddingBottom(if(sharedPref.getBoolean("showConsole", true)) 0f else SafeArea.bottom.getDp())
                setPaddingHorizontal(SafeArea.horizontal.getDp() + 16f)
                setAlignContent(YogaAlign.CENTER)
            }
        }

        render { renderChildren {

            // Worked example: 12 items give rows of 5, 5 and 2. mainRow holds the first five, and
            // moreRows holds the other two rows only while showMore is true. With no items, rows
            // is empty and mainRow falls back to an empty list.
            val rows = MainMenuInteractor.items.chunked(MAX_ITEMS)
            val mainRow = rows.firstOrNull() ?: listOf()
            val moreRows = if(showMore) rows.drop(1) else listOf()

            UIBlock {

                // Expanded area above the main row: one 56f slot per extra row plus the divider
                val moreHeight = if(moreRows.isNotEmpty()) moreRows.size * 56f + 8f else 0f

                style {
                    // Height is the overlay plus 64f for the main row, plus the bottom inset when
                    // the console flag is false. For two extra rows: 2 * 56 + 8 = 120, so 184f in
                    // total. The top padding of 120f pushes the main row below the absolutely
                    // placed overlay.
                    setHeight(moreHeight + 64f + (if(sharedPref.getBoolean("showConsole", true)) 0f else SafeArea.bottom.getDp()))
                    setPaddingTop(moreHeight)
                }

                // Flips showMore; passed below as the chevron's tap handler.
                val moreToggle: () -> Unit = {
                    showMore = showMore.not()
                }

                renderChildren {

                    // Each row takes 48f of height plus an 8f bottom margin, which is the 56f per
                    // row assumed in moreHeight. Changing either value here throws that sum off.
                    val rowStyle: UIBlockStyle.() -> Unit = {
                        setPaddingHorizontal(SafeArea.horizontal.getDp() + 16f)
                        setAlignContent(YogaAlign.CENTER)
                        setWidthPercent(100f)
                        setHeight(48f)
                        setMarginBottom(8f)
                        setFlexDirectionRow()
                        setBackgroundColor(Colors.background.NAVBAR)
                    }

                    if(moreRows.isNotEmpty()) {

                        UIBlock {

                            // Placed absolutely at the top with a height of exactly moreHeight. It
                            // fills the padding reserved above the main row instead of taking part
                            // in the flex layout.
                            val overlayStyle: UIBlockStyle.() -> Unit = {
                                setPositionType(YogaPositionType.ABSOLUTE)
                                setLeft(0f)
                                setRight(0f)
                                setTop(0f)
                                setHeight(moreHeight)
                                setBackgroundColor(Colors.background.NAVBAR)
                            }

                            style(overlayStyle)

                            renderChildren {

                                moreRows.forEach { rowItems ->

                                    UIBlock {

                                        style(rowStyle)

                                        renderChildren {

                                            // An empty block with flex 1 that stands in for a
                                            // missing tab in a short row.
                                            fun addSpacer() {

                                                UIBlock {

                                                    style {
                                                        setFlex(1f)
                                                    }

                                                    renderChildren {
                                                    }
                                                }
                                            }

                                            for(i in rowItems) {
                                                addMenuItem(this, this@MainMenuNavBar, i)
                                            }

                                            // Fill the row with spacers up to MAX_ITEMS slots
                                            if(rowItems.count() <= 4) {
                                                // Pads a short row to five slots; for example, 2
                                                // items get 5 - 2 = 3 spacers. A full row of 5 is
                                                // skipped by the guard and gets none.
                                                for(i in 1..(5 - rowItems.count())) {
                                                    addSpacer()
                                                }
                                            }

                                        }
                                    }
                                }

                                UIBlock {

                                    // Divider under the extra rows: its 7f top margin plus 1f
                                    // height make up the 8f added to moreHeight.
                                    val cutStyle: UIBlockStyle.() -> Unit = {

                                        setMarginTop(7f)
                                        setWidthPercent(100f)
                                        setHeight(1f)
                                        setBackgroundColor(Colors.foreground.BLACK)
                                        setAlpha(.1f)

                                    }

                                    style(cutStyle)

                                }

                            }

                        }

                    }

                    UIBlock {

                        style(rowStyle)

                        renderChildren {

                            for(i in mainRow) {
                                addMenuItem(this, this@MainMenuNavBar, i)
                            }

                            // The chevron appears only when there are more than MAX_ITEMS items.
                            // It shows as selected while the rows are expanded, and its null count
                            // keeps it free of a badge.
                            if(rows.size > 1) {
                                addVector(this, R.drawable.chevron, showMore, null, onClick = moreToggle)
                            }

                        }
                    }

                }

            }

        } }

    }

    /**
     * With a url, the forward action runs through the IO coroutine helper and the callback is not
     * called. Without one, the callback runs at once on the caller's thread, receiving this bar.
     */
    internal fun action(url: String?, actionCallback: ((MainMenuNavBar) -> Unit)) {

        if(url != null) {

            CoroutinesHelper.io(MainMenuNavBarForwardAction(this, url))
        }
        else {
            actionCallback.invoke(this)
        }
    }

    /**
     * articleSelectionRequest suspends, so it is launched through the IO coroutine helper rather
     * than called directly.
     */
    internal fun articleSelection() {

        CoroutinesHelper.io {
            articleSelectionRequest()
        }

    }

    internal fun shoppingCart() {

        // Skips navigation when the cart is already the current page, so a repeated tap does not
        // navigate again.
        if(MainActivity.navigation.current !is ShoppingCart) {
            ShoppingCart.navigateFrom(MainActivity.navigation.current)
        }

    }

    internal fun projects() {

        ProjectsInteractor.navigateInto(context)

    }

    /**
     * Signed out: goes to sign-in, carrying actionType. Signed in: asks for sign-out confirmation
     * in a popup with OK and Cancel; Cancel runs an empty callback.
     */
    internal fun accounts(actionType: ActionType?) {

        if(Domain.session == null) {
            AccountsInteractor.SignIn.navigateInto(context, actionType)
        }
        else {
            Popup(
                context,
                Alert(
                    context,
                    AlertItem(
                        context,
                        null,
                        Localization.getLocalization("signOut_confirm")
                    ),
                    null,
                    listOf(

                        AlertButton(
                            context,
                            Localization.getLocalization("ok"),
                            {

                                // The session is checked again at tap time, so if it ended while
                                // the popup was open, sign-out is not run.
                                Domain.session?.let { MainMenuNavBarAccountsSignOutClick(this@MainMenuNavBar)() }

                            }
                        ),

                        AlertButton(
                            context,
                            Localization.getLocalization("cancel"),
                            {

                            }
                        ),
                    )
                )
            ).open()
        }
    }

    internal fun notifications() {
        // Opens the notifications as the header's bell does, unless they are already shown.
        if (MainActivity.navigation.current !is Notifications) NavigationHeaderNotificationsTap(context)(TouchType.TAP)
    }

}
