/*
 * Shows a menu screen built from a server menu response in a scrolling grid. Rows can be a
 * dark-mode switch, sign-in and language-selection links, and a hidden info row. Construction lays
 * out the screen and registers the render pass. It then pushes a route holding a Model snapshot
 * and runs the query again if the stored language differs from the current localization. Each
 * query result reaches onViewDataUpdate, which refreshes the route, hands the main menu to
 * MainMenuInteractor and triggers a new render. The fields language, showingPopup and viewData are
 * written back into the route through updateRoute, so a rebuilt screen can restore them, including
 * an open language popup.
 */
package com.caltabex.designerapp.ui.sections.hamburgermenu

import android.app.Activity
import android.content.Context
import android.os.Build
import com.facebook.yoga.YogaFlexDirection
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.clean.interactors.accounts.AccountsInteractor
import com.caltabex.designerapp.clean.interactors.mainmenu.MainMenuInteractor
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetMenuRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetMenuResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.LinkItemType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.MenuItem
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.NavigationHeader
import com.caltabex.designerapp.ui.blocks.SectionWithHeader
import com.caltabex.designerapp.ui.blocks.atomic.GridScrollBlock
import com.caltabex.designerapp.ui.blocks.atomic.SwitchWithLabelBlock
import com.caltabex.designerapp.ui.blocks.popup.Popup
import com.caltabex.designerapp.ui.blocks.popup.PopupSelectRow
import com.caltabex.designerapp.ui.support.ViewQuery
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.getPx
import com.caltabex.uiblocks.navigation.Navigation
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.delay
import kotlin.math.max

/**
 * A section with a navigation header whose content is a single GridScrollBlock that is filled
 * again on every render from viewData.
 */
class HamburgerMenu(
    context: Context,
    model: Model
) : SectionWithHeader(context), ViewQuery<GetMenuResponse> {

    /**
     * Snapshot stored in Domain.Routes and read back in init; any field may be null, and a null
     * showingPopup counts as false.
     */
    class Model(
        val language: String?,
        val showingPopup: Boolean?,
        val viewData: GetMenuResponse?
    )

    override var viewData: GetMenuResponse? = null
    /**
     * Replaced in init by model.language, which may be null. It is then compared with
     * Localization.language to decide whether a new query is needed.
     */
    private var language: String? = "en"
    private val scroll = GridScrollBlock(context)
    /**
     * Holds the "darkmodeState" key, read as "true", "false" or "default" ("default" when unset).
     */
    val sharedPref = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    /**
     * True while the language popup is open. It is saved in the route so that a rebuilt screen
     * opens the popup again during render.
     */
    var showingPopup = false

    init {
        mount {
            style {
                paddingBottom = Global.SafeArea.bottom.getDp()
                flexDirection = YogaFlexDirection.COLUMN
                flex = 1f
            }
            background = UIConstants.Colors.background.CONTENT_BACKGROUND
            val header = navHeader as NavigationHeader
            header.allowBack = false
            header.allowMenu = true

            val scrollMargin = getPx(8f).toInt()
            // Horizontal margin is the larger side safe-area inset plus one or two margins. For
            // example, with a margin of 16px, insets of 0 and 20 and a narrow screen the result is
            // 36, and on a wide screen it is 52.
            val scrollMarginX = max(Global.SafeArea.left, Global.SafeArea.right) +
                if (Global.wide) scrollMargin * 2 else scrollMargin
            scroll.setInnerMargins(
                left = scrollMarginX,
                top = if (Global.wide) scrollMargin * 4 else scrollMargin,
                right = scrollMarginX,
                bottom = Global.SafeArea.bottom + scrollMargin
            )
            scroll.paddingVertical = getPx(8f).toInt()
            content.add(scroll)
        }
        render {
            // Nothing is drawn until viewData is set, either from the route model or from a query
            // result.
            viewData?.let { viewData ->
                if (viewData.S != ResponseStatus.OK) {
                    // A response whose status is not OK is not drawn; Network has shown the error
                    // form for it.
                    return@let
                }
                viewData.PageTitle?.let { title ->
                    (navHeader as NavigationHeader).text = title
                }
                viewData.Items?.let { items ->
                    scroll.clearContent()
                    for (item in items) {
                        val linkItem = item.LinkItem
                        if (linkItem?.Type == LinkItemType.CHECKBOX) {
                            // Falls back to "default" when the key has never been written.
                            val stateKey = sharedPref.getString("darkmodeState", "default")
                            val stateLinkItem = item.LinkItem?.States?.find { it.State == stateKey }
                            val stateText = stateLinkItem?.Text ?: stateKey
                            // Below Android Q the "default" state (or any unknown key) is shown as
                            // OFF.
                            val darkmodeState = when {
                                stateKey == "true" -> SwitchWithLabelBlock.Status.ON
                                stateKey == "false" -> SwitchWithLabelBlock.Status.OFF
                                else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                                    SwitchWithLabelBlock.Status.DEFAULT else
                                        SwitchWithLabelBlock.Status.OFF
                            }

                            HamburgerMenuSwitchItem(
                                this.context,
                                item.Name,
                                stateText,
                                darkmodeState) {
                                // Next state cycles "default"→"true"→"false"→"default" on Q and
                                // above. Below Q, "false" goes back to "true", so only on and off
                                // alternate there.
                                var nextState = "true"
                                if (stateKey == "true") {
                                    nextState = "false"
                                } else if (stateKey != "default") {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                                        nextState = "default"
                                }
                                with(sharedPref.edit()){
                                    putString("darkmodeState", nextState)
                                    apply()
                                }
                                // Needs the context to be MainActivity, otherwise the cast throws.
                                // Data is saved first, then navigation is rebuilt from the parsed
                                // route and the theme is applied, so the whole UI is recreated
                                // with the new dark-mode setting.
                                val mainActivity = this.context as MainActivity
                                mainActivity.model.savePersistentData()
                                MainActivity.navigation = Navigation(mainActivity, mainActivity.model)
                                mainActivity.model.parseRoute()
                                mainActivity.setTheme()
                                mainActivity.setContent(MainActivity.navigation.view)
                            }.let { this@HamburgerMenu.scroll.addContent(it) }
                        } else {
                            val menu = HamburgerMenuItem(
                                this.context,
                                item.Name,
                                item.Text,
                                null,
                                linkItem = item.LinkItem,
                                items = item.Items
                            )

                            // Only a plain tap starts sign-in; other touch types are ignored.
                            if (item.LinkItem?.ActionType == ActionType.SIGN_IN) {
                                menu.doOnTap {
                                    if (it == UIBlock.TouchType.TAP) {
                                        AccountsInteractor.SignIn.navigateInto(this.context, ActionType.SIGN_IN)
                                    }
                                }
                            }

                            if (item.LinkItem?.ActionType == ActionType.LANGUAGE_SELECTION) {
                                menu.doOnTap {
                                    if (it == UIBlock.TouchType.TAP) {
                                        openLanguageMenu(this, item, this@HamburgerMenu)
                                    }
                                }
                                // Reopens the popup when the restored route says it was showing,
                                // so it survives a rebuild of the screen.
                                if (showingPopup) {
                                    openLanguageMenu(this, item, this@HamburgerMenu)
                                }
                            }

                            this@HamburgerMenu.scroll.addContent(menu)
                        }
                    }
                    // A local of this render pass, so it starts from zero after each render. The
                    // fifth tap and every tap after it open ServiceMenu.
                    var count = 0
                    val menu = HamburgerMenuItem(this.context, "Info", "v2.23.4", null, linkItem = null, items = null)
                    menu.doOnTap {
                        if (it == UIBlock.TouchType.TAP) {
                            count++
                            if (count >= 5) {
                                MainActivity.navigation.forward(ServiceMenu(menu.context))
                            }
                        }
                    }
                    scroll.addContent(menu)
                    scroll.finishContent()

                }
            }
        }

        // Swaps the header menu icon for a close shape whose tap navigates back.
        navHeader.render {
            val menu = (navHeader as NavigationHeader).menu
            menu?.shape = com.caltabex.designerapp.R.drawable.close
            menu?.doOnTap{
                MainActivity.navigation.back()
            }
        }

        language = model.language
        // Only an explicit true reopens the popup; null and false both mean closed.
        showingPopup = model.showingPopup == true
        viewData = model.viewData
        // The route gets a snapshot of the values restored from the model, before any language
        // change below.
        routeId = Domain.Routes.push(Domain.Routes.Targets.MAIN_MENU, Model(language, showingPopup, viewData))
        // When the saved language differs from the active one, the stored response was built for
        // another language, so the query runs again.
        if (language != Localization.language) {
            language = Localization.language
            runQuery()
        }
    }

///region Popup language selection
    private fun openLanguageMenu(
        root: UIBlock,
        item: MenuItem,
        menu: HamburgerMenu
    ) {
        val content = UIBlock(root.context)
        content.style.setWidthPercent(100f)

        // Captured before any selection, so doOnClose can tell whether the language changed while
        // the popup was open.
        val language = Localization.language
        // Separators go between rows only; for example, three languages give two separators.
        var first = true
        item.Languages?.forEach { languageItem ->
            if (first) {
                first = false
            } else {
                val separator = UIBlock(root.context)
                separator.style {
                    backgroundColor = UIConstants.Colors.foreground.SEPARATOR
                    height = 1f
                    marginHorizontal = 16f
                    flex = 1f
                }
                content.add(separator)
            }
            PopupSelectRow(
                root.context,
                text = languageItem.Name!!
            ).apply {
                selected = languageItem.Selected == true
                doOnTap {
                    if (it == UIBlock.TouchType.TAP) {
                        // Saves the choice under "SavedLanguagev2" in the activity's own
                        // preferences, separate from sharedPref, then starts loading the language.
                        Localization.language = languageItem.Id!!
                        with((root.context as Activity).getPreferences(Context.MODE_PRIVATE).edit()) {
                            putString("SavedLanguagev2", Localization.language)
                            apply()
                        }
                        Domain.loadLanguage(root.context)
                        CoroutinesHelper.background {
                            // Takes the busy token before waiting and releases it afterwards.
                            // Navigation stays busy until Localization.availableLanguages is
                            // non-null, checked every 100 ms, and only then goes back.
                            val busy = MainActivity.navigation.busy
                            // wait until the newly selected language has been loaded
                            while (Localization.availableLanguages == null) {
                                delay(100)
                            }
                            MainActivity.navigation.releaseBusy(busy)
                            MainActivity.navigation.back()
                        }
                    }
                }
            }.let { content.add(it) }
        }
        val popup = Popup(
            root.context,
            content
        )
        popup.doOnClose {
            menu.showingPopup = false
            menu.updateRoute()
            // If the language changed, navigation is rebuilt from the saved route so every screen
            // is recreated with the new strings.
            if (language != Localization.language) {
                val activity = root.context as MainActivity
                activity.model.savePersistentData()
                MainActivity.navigation = Navigation(activity, activity.model)
                activity.model.parseRoute()
                activity.setContent(MainActivity.navigation.view)
            }
        }
        // Receives true when the popup is reopened from a restored route and false on a first
        // open. The flag is then set and stored so a rebuild reopens it.
        popup.open(menu.showingPopup)
        menu.showingPopup = true
        menu.updateRoute()
    }
///endregion

    override fun animateNavigateReturnMe(callback: (() -> Unit)?) {
        // Restores full opacity when this section becomes visible again.
        style {
            alpha = 1f
        }
    }

    override fun animateNavigateLeaveMe(callback: (() -> Unit)?) { }

    override fun onViewDataUpdate() {
        // The route is refreshed first so the new response is saved before the menu data is shared
        // and the render is triggered.
        updateRoute()
        viewData?.MainMenu?.let { menu ->
            MainMenuInteractor.setMainMenu(menu)
        }
        dispatchUpdate()
    }

    /**
     * Executes the current query and returns [GetMenuResponse]
     */
    override suspend fun query(): GetMenuResponse {
        // The busy token is released in finally, so navigation is freed even when the request
        // throws.
        val busy = MainActivity.navigation.busy
        val response = try {
            staticQuery()
        } finally {
            MainActivity.navigation.releaseBusy(busy)
        }
        return response
    }

    internal fun updateRoute() {
        // Does nothing until init has pushed the route and set routeId.
        routeId?.let {
            Domain.Routes.update(it, Model(language, showingPopup, viewData))
        }
    }

    companion object {
        /**
         * Executes the query on [Design]
         * @see [GetMenuRequest]
         */
        suspend fun staticQuery(): GetMenuResponse {
            // Sends a GetMenuRequest with its default values. It lives in the companion, so it can
            // be called without a HamburgerMenu instance.
            return Design.apiConfiguratorGetMenuPOST(GetMenuRequest())
        }
    }
}
