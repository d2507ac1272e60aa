/*
 * Holds the app's process-wide state and its route stack, and turns stack entries back into
 * screens. Routes keeps an ordered id-to-(target, payload) map; createFromStack maps each target
 * to its screen class, and parseRoute and popTopTarget pop entries and pass the rebuilt screens to
 * MainActivity.navigation. Static registries (ProjectData.map, Image.map, Image.link,
 * AddressData.localData, session, NotificationPosition.position) live in companion objects, so
 * every Domain instance shares them. loadPersistentData fills them from the activity's private
 * preferences and savePersistentData writes them back under the same keys, so both need `context`
 * set first. loadLanguage loads the string tables from assets.
 */
package com.caltabex.designerapp

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.caltabex.designerapp.network.APIs.APP_MODE
import com.caltabex.designerapp.network.APIs.Auth
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.SessionToken
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorSetting
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.LocalData
import com.caltabex.designerapp.network.Network
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.accounts.AccountsPasswordForgot
import com.caltabex.designerapp.ui.sections.accounts.AccountsPasswordForgotSubmitted
import com.caltabex.designerapp.ui.sections.accounts.AccountsSignIn
import com.caltabex.designerapp.ui.sections.accounts.AccountsSignUp
import com.caltabex.designerapp.ui.sections.accounts.AccountsSignUpSubmit
import com.caltabex.designerapp.ui.sections.accounts.AccountsSignUpSuccess
import com.caltabex.designerapp.ui.sections.articleselection.bulkorder.BulkOrderer
import com.caltabex.designerapp.ui.sections.articleselection.bulkorder.BulkOrdererConfigurator
import com.caltabex.designerapp.ui.sections.articleselection.bulkorder.BulkOrdererImageEditor
import com.caltabex.designerapp.ui.sections.articleselection.categories.Categories
import com.caltabex.designerapp.ui.sections.articleselection.configurator.Configurator
import com.caltabex.designerapp.ui.sections.articleselection.imagepicker.ImagePicker
import com.caltabex.designerapp.ui.sections.articleselection.imagepicker.ImagePickerBulk
import com.caltabex.designerapp.ui.sections.articleselection.imagepicker.ImagePickerModal
import com.caltabex.designerapp.ui.sections.articleselection.imagesorting.ImageSorting
import com.caltabex.designerapp.ui.sections.articleselection.productcontent.ContentView
import com.caltabex.designerapp.ui.sections.articleselection.productupgrade.UpgradeProduct
import com.caltabex.designerapp.ui.sections.checkout.address.Address
import com.caltabex.designerapp.ui.sections.checkout.address.AddressValidation
import com.caltabex.designerapp.ui.sections.checkout.checkout.Checkout
import com.caltabex.designerapp.ui.sections.checkout.checkout.Payment
import com.caltabex.designerapp.ui.sections.checkout.paymentmethods.EditPaymentMethod
import com.caltabex.designerapp.ui.sections.checkout.shoppingcart.ShoppingCart
import com.caltabex.designerapp.ui.sections.checkout.thanks.Thanks
import com.caltabex.designerapp.ui.sections.checkout.upload.Upload
import com.caltabex.designerapp.ui.sections.designer.changearticle.ChangeArticle
import com.caltabex.designerapp.ui.sections.designer.clipartSelector.ClipartSelector
import com.caltabex.designerapp.ui.sections.designer.designer.ProductDesigner
import com.caltabex.designerapp.ui.sections.designer.designline.DesignLineSelection
import com.caltabex.designerapp.ui.sections.designer.imageEditor.ImageEditor
import com.caltabex.designerapp.ui.sections.designer.layoutSelector.LayoutSelector
import com.caltabex.designerapp.ui.sections.designer.pagecount.PageCount
import com.caltabex.designerapp.ui.sections.designer.projectSettings.ProjectSettings
import com.caltabex.designerapp.ui.sections.designer.textEditor.TextEditor
import com.caltabex.designerapp.ui.sections.embeddedweb.EmbeddedWeb
import com.caltabex.designerapp.ui.sections.hamburgermenu.ComponentOverview
import com.caltabex.designerapp.ui.sections.hamburgermenu.HamburgerMenu
import com.caltabex.designerapp.ui.sections.notifications.Notifications
import com.caltabex.designerapp.ui.sections.projects.ProjectFilters
import com.caltabex.designerapp.ui.sections.projects.ProjectRenamePopup
import com.caltabex.designerapp.ui.sections.projects.Projects
import com.caltabex.localization.Localization
import com.caltabex.persistence.PersistenceKey
import com.caltabex.persistence.persistentAsync
import com.caltabex.uiblocks.navigation.NavigationStackProvider
import com.caltabex.uiblocks.navigation.NavigationTarget
import com.caltabex.uiblocks.utils.CoroutinesHelper

class Domain : ViewModel(),
    NavigationStackProvider {
    companion object {
        /**
         * Set by each Domain init, so it points to the most recently constructed instance.
         */
        var instance: Domain? = null
        /**
         * Saved and restored under the "Session" preference key, and set to null whenever newToken
         * obtains a token.
         */
        var session: SessionToken? = null

        /**
         * The token is cleared before the request so the create call is not sent with the old one.
         * Only when the response carries a Token is it stored in Network.token, written to
         * persistence, and the session dropped. The callback runs after the write has been
         * awaited. If Token is null, Network.token stays empty and the callback is never called.
         */
        suspend fun newToken(context: Context, callback: () -> Unit) {
            Network.token = ""

            val response = Auth.apiTokenCreateGET()
            response.Token?.let {
                Network.token = it
                persistentAsync(context) {
                    put(PersistenceKey.Token(), it)
                }.await()
                session = null
                callback()
            }
        }

        /**
         * Any exception, from the asset reads or the JSON parse, is caught and dropped, so
         * Localization keeps whatever values it had before the failing step.
         */
        fun loadLanguage(context: Context) {
            try {
                // The language list is fetched only while availableLanguages is null. Later calls
                // skip the menu query and only reload the asset files.
                if (Localization.availableLanguages == null) {
                    var perfered = Localization.language
                    // The rest of this call does not wait for this block. The clamp and the asset
                    // read below use whatever availableLanguages and language hold when they run.
                    CoroutinesHelper.io {
                        val menu = HamburgerMenu.staticQuery()
                        var available: List<String>? = null
                        // availableLanguages stays null unless the menu answers OK and has a
                        // section whose link action is LANGUAGE_SELECTION.
                        if (menu.S == ResponseStatus.OK) {
                            menu.Items?.let { sections ->
                                available = sections.find {
                                    it.LinkItem?.ActionType == ActionType.LANGUAGE_SELECTION
                                }?.Languages?.onEach {
                                    // A selected language becomes the preferred one only when the
                                    // menu has exactly one section. With two or more sections, the
                                    // current language is kept.
                                    if (it.Selected == true && sections.size == 1) {
                                        perfered = it.Id ?: ""
                                    }
                                }?.map {
                                    // Languages without an Id are mapped to an empty string
                                    // instead of being dropped, so list positions are kept.
                                    it.Id ?: ""
                                }
                            }
                        }
                        Localization.availableLanguages = available
                        // A change of preferred language triggers a second call.
                        // availableLanguages is set by then, so that call skips the query and
                        // reloads the asset for the new language.
                        if (Localization.language != perfered) {
                            Localization.language = perfered
                            loadLanguage(context)
                        }
                    }
                }
                // Clamps the current language to the server list. With available ["de","fr"] and
                // language "en", the find fails and the language becomes DEFAULT_LANGUAGE.
                if (Localization.availableLanguages != null) {
                    Localization.language = Localization.availableLanguages?.find { availableLanguage ->
                        availableLanguage == Localization.language
                    } ?: Localization.DEFAULT_LANGUAGE
                }
                // Each language file is a flat JSON object of key to string, read from
                // assets/localization/<language>.json and decoded with Kotlin's default UTF-8.
                context.assets.open("localization/${Localization.language}.json").readBytes().let {
                    val json = String(it)
                    Localization.localization = Gson().fromJson(
                        json,
                        object : TypeToken<Map<String, String>>() {}.type
                    )
                }
                // The English table is loaded once, as the fallback, and only while the fallback
                // map is still empty.
                if (Localization.fallback.isEmpty()) {
                    context.assets.open("localization/en.json").readBytes().let {
                        val json = String(it)
                        Localization.fallback = Gson().fromJson(
                            json,
                            object : TypeToken<Map<String, String>>() {}.type
                        )
                    }
                }
            } catch (e: Throwable) {
            }
        }

        /**
         * Rebuilds a screen from a popped stack entry. Each payload is cast with `as`, so a
         * payload of the wrong type throws ClassCastException rather than returning null.
         * IMAGE_PICKER, IMAGE_PICKER_MODAL and IMAGE_PICKER_BULK all take ImagePicker.Model. A
         * Targets entry with no branch here falls to else and yields null, which parseRoute skips
         * and popTopTarget returns as is.
         */
        fun createFromStack(context: Context, target: Routes.Targets, payload: Any): NavigationTarget? {
            return when (target) {
                Routes.Targets.CATEGORIES -> Categories(context, payload as Categories.Model)
                Routes.Targets.PROJECTS -> Projects(context, payload as Projects.Model)
                Routes.Targets.PROJECT_RENAME -> ProjectRenamePopup(context, payload as ProjectRenamePopup.Model)
                Routes.Targets.PROJECT_FILTERS -> ProjectFilters(context, payload as ProjectFilters.Model)
                Routes.Targets.NOTIFICATIONS -> Notifications(context, payload as Notifications.Model)
                Routes.Targets.SHOPPING_CART -> ShoppingCart(context, payload as ShoppingCart.Model)
                Routes.Targets.MAIN_MENU -> HamburgerMenu(context, payload as HamburgerMenu.Model)
                Routes.Targets.IMAGE_PICKER -> ImagePicker(context, payload as ImagePicker.Model)
                Routes.Targets.IMAGE_PICKER_MODAL -> ImagePickerModal(context, payload as ImagePicker.Model)
                Routes.Targets.IMAGE_PICKER_BULK -> ImagePickerBulk(context, payload as ImagePicker.Model)
                Routes.Targets.IMAGE_SORTING -> ImageSorting(context, payload as ImageSorting.Model)
                Routes.Targets.CONFIGURATOR -> Configurator(context, payload as Configurator.Model)
                Routes.Targets.CONTENTVIEW -> ContentView(context, payload as ContentView.Model)
                Routes.Targets.BULK_ORDER_CONFIGURATOR -> {
                    BulkOrdererConfigurator(context, payload as BulkOrdererConfigurator.Model)
                }
                Routes.Targets.BULK_ORDER_GROUPS -> BulkOrderer(context, payload as BulkOrderer.Model)
                Routes.Targets.DESIGN_LINE_SELECTION -> DesignLineSelection(context, payload as DesignLineSelection.Model)
                Routes.Targets.PAGE_COUNT -> PageCount(context, payload as PageCount.Model)
                Routes.Targets.DESIGNER -> ProductDesigner(context, payload as ProductDesigner.Model)
                Routes.Targets.CHECK_OUT -> Checkout(context, payload as Checkout.Model)
                Routes.Targets.ADDRESS -> Address(context, payload as Address.Model)
                Routes.Targets.ADDRESS_VALIDATION -> AddressValidation(context, payload as AddressValidation.Model)
                Routes.Targets.PROJECT_SETTINGS -> ProjectSettings(context, payload as ProjectSettings.Model)
                Routes.Targets.CHANGE_ARTICLE -> ChangeArticle(context, payload as ChangeArticle.Model)
                Routes.Targets.UPLOAD -> Upload(context, payload as Upload.Model)
                Routes.Targets.UPGRADE -> UpgradeProduct(context, payload as UpgradeProduct.Model)
                Routes.Targets.THANKS -> Thanks(context, payload as Thanks.Model)
                Routes.Targets.PAYMENT -> Payment(context, payload as Payment.Model)
                Routes.Targets.IMAGE_EDITOR -> ImageEditor(context, payload as ImageEditor.Model)
                Routes.Targets.IMAGE_EDITOR_BULK -> BulkOrdererImageEditor(context, payload as BulkOrdererImageEditor.Model)
                Routes.Targets.LAYOUT_SELECTOR -> LayoutSelector(context, payload as LayoutSelector.Model)
                Routes.Targets.ACCOUNTS_SIGN_IN -> AccountsSignIn(context, payload as AccountsSignIn.Model)
                Routes.Targets.ACCOUNTS_SIGN_UP -> AccountsSignUp(context, payload as AccountsSignUp.Model)
                Routes.Targets.ACCOUNTS_SIGN_UP_SUCCESS -> AccountsSignUpSuccess(context, payload as AccountsSignUpSuccess.Model)
                Routes.Targets.ACCOUNTS_SIGN_UP_SUBMIT -> AccountsSignUpSubmit(context, payload as AccountsSignUpSubmit.Model)
                Routes.Targets.EMBEDDEDWEB -> EmbeddedWeb(context, payload as EmbeddedWeb.Model)
                Routes.Targets.TEXT_EDITOR -> TextEditor(context, payload as TextEditor.Model)
                Routes.Targets.CLIPART_SELECTOR -> ClipartSelector(context, payload as ClipartSelector.Model)
                Routes.Targets.PASSWORD_FORGOT -> AccountsPasswordForgot(
                    context,
                    payload as AccountsPasswordForgot.Model
                )
                Routes.Targets.PASSWORD_FORGOT_SUBMITTED -> AccountsPasswordForgotSubmitted(
                    context,
                    payload as AccountsPasswordForgotSubmitted.Model
                )
                Routes.Targets.EDIT_PAYMENT_METHOD -> EditPaymentMethod(
                    context,
                    payload as EditPaymentMethod.Model
                )
                Routes.Targets.COMPONENT_OVERVIEW -> ComponentOverview(
                    context,
                    payload as ComponentOverview.Model
                )
                else -> null
            }
        }
    }

    init {
        instance = this
    }

    /**
     * The shared position is persisted under "Notification_Position", with 0 when nothing was
     * saved.
     */
    class NotificationPosition {
        companion object {
            var position = 0
        }
    }

    class Routes {
        enum class Targets {
            CATEGORIES,
            CONFIGURATOR,
            CONTENTVIEW,
            BULK_ORDER_CONFIGURATOR,
            BULK_ORDER_GROUPS,
            PROJECTS,
            PROJECT_RENAME,
            PROJECT_FILTERS,
            NOTIFICATIONS,
            SHOPPING_CART,
            CHECK_OUT,
            ADDRESS,
            ADDRESS_VALIDATION,
            IMAGE_PICKER,
            IMAGE_PICKER_MODAL,
            IMAGE_PICKER_BULK,
            IMAGE_SORTING,
            DESIGN_LINE_SELECTION,
            PAGE_COUNT,
            MAIN_MENU,
            DESIGNER,
            PROJECT_SETTINGS,
            CHANGE_ARTICLE,
            UPGRADE,
            UPLOAD,
            THANKS,
            PAYMENT,
            IMAGE_EDITOR,
            IMAGE_EDITOR_BULK,
            LAYOUT_SELECTOR,
            ACCOUNTS_SIGN_IN,
            ACCOUNTS_SIGN_UP,
            ACCOUNTS_SIGN_UP_SUCCESS,
            ACCOUNTS_SIGN_UP_SUBMIT,
            EMBEDDEDWEB,
            TEXT_EDITOR,
            CLIPART_SELECTOR,
            PASSWORD_FORGOT,
            PASSWORD_FORGOT_SUBMITTED,
            EDIT_PAYMENT_METHOD,
            COMPONENT_OVERVIEW,
        }

        companion object {
            var ids = 0
            /**
             * mutableMapOf keeps insertion order, so the last key is the most recently pushed
             * entry. pop() depends on this.
             */
            val stack = mutableMapOf<Int, Pair<Targets, Any>>()

            /**
             * Ids come from a counter that only grows: the first push gets 0, the next 1, and so
             * on. Popped ids are never reused, even after emptyStack.
             */
            fun <T> push(route: Targets, payload: T): Int {
                val id = ids++
                stack[id] = Pair(route, payload as Any)
                return id
            }

            // updates the payload of the stack item
            fun <T> update(id: Int, payload: T) {
                // Unknown ids are ignored. Replacing the value of an existing key keeps its place
                // in insertion order, so the entry stays where it was in the stack.
                stack[id]?.let {
                    stack[id] = Pair(it.first, payload as Any)
                }
            }

            /**
             * Without an id, removes and returns the newest entry. After push(A) gives 0 and
             * push(B) gives 1, pop() returns B and leaves only key 0. With an id, removes that
             * entry wherever it sits and returns null if it is absent.
             */
            fun pop(id: Int? = null): Pair<Targets, Any>? {
                return if (id == null) {
                    stack.keys.lastOrNull()?.let {
                        val top = stack[it]
                        stack.remove(stack.keys.last())
                        top
                    }
                } else {
                    val top = stack[id]
                    stack.remove(id)
                    top
                }
            }

            /**
             * Asks the navigation to pop back before clearing the map. The ids counter is not
             * reset.
             */
            fun emptyStack() {
                MainActivity.navigation.popBack(true)
                stack.clear()
            }
        }
    }

    /**
     * Each instance with a non-null projectKey registers itself in the shared map, replacing any
     * earlier instance under the same key. Instances without a key are not registered.
     */
    class ProjectData(
        var categoryId: String? = null,
        var articleId: String? = null,
        var imageSet: Set<String>? = null,
        var settings: Array<ConfiguratorSetting>? = null,
        var projectKey: String?,
    ) {
        var currentPageIndex = 0
        var autofill = false

        companion object {
            /**
             * Keyed by projectKey and persisted as JSON under "ProjectData_Map".
             */
            val map = mutableMapOf<String, ProjectData>()
        }

        init {
            if (projectKey != null) {
                ProjectData.map[projectKey!!] = this
            }
        }
    }

    class Saliency(val x: Float, val y: Float, val width: Float, val height: Float, val version: Int)

    /**
     * nameForApi is lateinit, so reading it before assignment throws
     * UninitializedPropertyAccessException. sortIndex starts at -1.
     */
    class Image(
        val uri: String,
        @Suppress("MemberVisibilityCanBePrivate")
        val name: String
    ) {
        lateinit var nameForApi: String
        var displayName = ""
        var width = 0
        var widthForApi = 0
        var height = 0
        var heightForApi = 0
        var size: Long = 0
        var saliency: Saliency? = null
        var thumbnail: String? = null
        var sortIndex = -1

        companion object {
            /**
             * Both registries are keyed by string and persisted separately, under "Image_Map" and
             * "Image_Link".
             */
            val map = mutableMapOf<String, Image>()
            val link = mutableMapOf<String, Image>()
        }
    }

    /**
     * The first flag is set at the start of loading so that repeat calls return at once. The
     * second is set only after every value has been read. A failure partway leaves the first flag
     * true and the second false, and no retry happens.
     */
    private var persistentDataLoaded = false
    private var persistentDataLoadedDone = false
    val isPersistentDataLoaded: Boolean
        get() = persistentDataLoadedDone

    class AddressData {
        companion object {

            /**
             * Starts as an empty LocalData and is replaced wholesale when "Address_LocalData" is
             * restored.
             */
            var localData: LocalData = LocalData()
        }
    }

    /**
     * Uses Activity.getPreferences, the activity's private preference file, so `context` must be
     * assigned first. Each key must match what savePersistentData writes. Restored maps are merged
     * with putAll, so entries already in the registries survive unless a saved key overwrites
     * them.
     */
    fun loadPersistentData() {
        if (!persistentDataLoaded) {
            persistentDataLoaded = true
            context.getPreferences(Context.MODE_PRIVATE).let {
                it.getString("ProjectData_Map", null)?.let { value ->
                    val restoredMap = Gson().fromJson<Map<String, ProjectData>>(
                        value,
                        object : TypeToken<Map<String, ProjectData>>(){}.type
                    )
                    ProjectData.map.putAll(restoredMap)
                }
                it.getString("Image_Map", null)?.let { value ->
                    val restoredMap = Gson().fromJson<Map<String, Image>>(
                        value,
                        object : TypeToken<Map<String, Image>>(){}.type
                    )
                    Image.map.putAll(restoredMap)
                }
                it.getString("Image_Link", null)?.let { value ->
                    val restoredMap = Gson().fromJson<Map<String, Image>>(
                        value,
                        object : TypeToken<Map<String, Image>>(){}.type
                    )
                    Image.link.putAll(restoredMap)
                }
                it.getString("Address_LocalData", null)?.let { value ->
                    AddressData.localData = Gson().fromJson(
                        value,
                        LocalData::class.java
                    )
                }
                it.getString("Session", null)?.let { value ->
                    session = Gson().fromJson(
                        value,
                        SessionToken::class.java
                    )
                }

                // Defaults to 0 when no position was saved.
                val position = it.getInt("Notification_Position", 0)
                NotificationPosition.position = position

                // Localization
                it.getString("SavedLanguagev2", Localization.DEFAULT_LANGUAGE)?.let { value ->
                    Localization.language = value
                }

                // Network
                it.getString("service_mode", Network.defaultMode.toString())?.let { value ->
                    Network.mode = when (value) {
                        "DEV" -> APP_MODE.DEV
                        "PRERELEASE" -> APP_MODE.PRERELEASE
                        "C_SERVICES" -> APP_MODE.C_SERVICES
                        "B_SERVICES" -> APP_MODE.B_SERVICES
                        "SERVICES" -> APP_MODE.SERVICES
                        "PRODUCTION" -> APP_MODE.PRODUCTION
                        else -> Network.defaultMode
                    }
                }
                // Falls back to DesignerApp.CLIENT_RESELLER_ID when no value was saved.
                it.getString("ClientResellerId", DesignerApp.CLIENT_RESELLER_ID)?.let { value ->
                    Network.RESELLER = value
                }
                persistentDataLoadedDone = true
            }
        }
    }

    /**
     * The registries are copied with toMap() before they are serialized. apply() updates the
     * in-memory preferences at once and writes to disk in the background, so the call returns
     * before the file is written.
     */
    fun savePersistentData() {
        context.getPreferences(Context.MODE_PRIVATE).edit().let {
            val json = Gson()
            it.putString("ProjectData_Map", json.toJson(ProjectData.map.toMap()))
            it.putString("Image_Map", json.toJson(Image.map.toMap()))
            it.putString("Image_Link", json.toJson(Image.link.toMap()))
            it.putString("Address_LocalData", json.toJson(AddressData.localData))
            it.putString("Session", json.toJson(session))
            it.putInt("Notification_Position", NotificationPosition.position)

            it.putString("service_mode", Network.mode.toString())
            it.putString("ClientResellerId", Network.RESELLER)
            it.apply()
        }
    }

    /**
     * Rebuilds navigation from the route stack when the block runs on CoroutinesHelper.background.
     * With an empty stack, it restores the persisted token into Network.token, waits for that
     * read, then opens Categories with a fresh model.
     */
    fun parseRoute() {
        val nav = MainActivity.navigation
        CoroutinesHelper.background {
            val top = Routes.pop()
            if (top != null) {
                val createdRoute = createFromStack(
                    context,
                    top.first, top.second
                )
                // When the popped top target has retainPrevious set, that target is used only to
                // read the flag. The two entries beneath it are popped and rebuilt instead.
                if (createdRoute?.retainPrevious == true) {
                    // previous is the entry directly below the top, and next is the one below
                    // that.
                    val previous = Routes.pop()
                    val next = Routes.pop()
                    if (next != null) {
                        val createdRouteNext = createFromStack(
                            context,
                            next.first, next.second
                        )
                        if (createdRouteNext != null) {
                            // next is forwarded first, and previous is forwarded in its completion
                            // callback. previous therefore ends up on top. If next is missing or
                            // cannot be rebuilt, previous is never shown.
                            nav.forward(createdRouteNext, true) {
                                if (previous != null) {
                                    val createdRoute = createFromStack(
                                        context,
                                        previous.first, previous.second
                                    )
                                    if (createdRoute != null) {
                                        nav.forward(createdRoute, true)
                                    }
                                }
                            }
                        }
                    }
                } else if (createdRoute != null) {
                    nav.forward(createdRoute, true)
                }
            } else {
                persistentAsync(context) {
                    get(PersistenceKey.Token(), null)?.let {
                        Network.token = it
                    }
                }.await()
                nav.forward(Categories(context, Categories.Model()), true)
            }
        }
    }

    /**
     * Back is possible only while more than one entry remains, so the last route is never popped
     * by a back action.
     */
    override fun canGoBack() : Boolean {
        return Routes.stack.size > 1
    }

    /**
     * Removes the entry with that id, or does nothing when the id is absent.
     */
    override fun popRoute(id: Int) {
        Routes.pop(id)
    }

    /**
     * Pops the newest entry and rebuilds its screen. It returns null when the stack is empty or
     * the target has no branch in createFromStack.
     */
    override fun popTopTarget() : NavigationTarget? {
        val top = Routes.pop()
        return if (top != null) {
            createFromStack(
                context,
                top.first, top.second
            )
        } else null
    }

    /**
     * Must be assigned before loadPersistentData, savePersistentData, parseRoute or popTopTarget
     * runs. Each of them reads it, and a lateinit read before assignment throws.
     */
    lateinit var context: MainActivity
}
