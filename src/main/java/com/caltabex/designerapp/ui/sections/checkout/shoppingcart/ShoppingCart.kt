/*
 * Shows the shopping cart screen: it fetches the cart view from the order API and renders its
 * items, a footer with totals and a checkout button, and a label for an empty cart. staticQuery
 * builds the request from client system info, posts it, and passes any main menu in the response
 * to MainMenuInteractor. navigateFrom runs that query in the background and, on success, forwards
 * to a new ShoppingCart built on the main thread. The instance keeps the response in viewData,
 * which render reads; swipe-to-refresh, returning to the screen and each item's refresh callback
 * call runQuery again. The footer's keyboard subscription is added on mount and removed on
 * unmount.
 */
package com.caltabex.designerapp.ui.sections.checkout.shoppingcart

import android.content.Context
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.clean.interactors.mainmenu.MainMenuInteractor
import com.caltabex.designerapp.network.APIs.Order
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetShoppingCartViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetShoppingCartViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ShoppingCartClientInfo
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ShoppingCartItem
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ShoppingCartItemType
import com.caltabex.designerapp.network.Network
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.MainMenuNavBar
import com.caltabex.designerapp.ui.blocks.NavigationHeader
import com.caltabex.designerapp.ui.blocks.SectionWithHeader
import com.caltabex.designerapp.ui.blocks.atomic.GridScrollBlock
import com.caltabex.designerapp.ui.blocks.forms.FormContentHandler
import com.caltabex.designerapp.ui.sections.articleselection.categories.Categories
import com.caltabex.designerapp.ui.sections.checkout.checkout.Checkout
import com.caltabex.designerapp.ui.sections.notifications.Notifications
import com.caltabex.designerapp.ui.sections.projects.Projects
import com.caltabex.designerapp.ui.support.ViewQuery
import com.caltabex.designerapp.utils.InputBlockFocusListener
import com.caltabex.designerapp.utils.SoftKeyboardHelper
import com.caltabex.designerapp.utils.SystemInfo
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.px
import com.caltabex.uiblocks.navigation.NavigationTargetInterface
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class ShoppingCart(context: Context, model: Model) : SectionWithHeader(context),
    ViewQuery<GetShoppingCartViewResponse> {
    /**
     * Wraps a possibly null response; the same type is used to build the screen and to store its
     * state in the route stack.
     */
    class Model(val viewData: GetShoppingCartViewResponse?)

    /**
     * Filled from the model at the end of init and replaced on each query; render reads only this
     * value.
     */
    override var viewData: GetShoppingCartViewResponse? = null

    /**
     * The footer moves with the keyboard subscription: isVisible takes it out of the layout flow
     * and shifts it far above the viewport, and isHidden puts it back in normal flow at its place.
     */
    private val footer = object : ShoppingCartFooter(this@ShoppingCart.context), InputBlockFocusListener {
        override fun isHidden() {
            this.style {
                positionType = YogaPositionType.RELATIVE
                top = 0.0f
            }
        }

        override fun isVisible() {
            this.style {
                positionType = YogaPositionType.ABSOLUTE
                top = -100000f // moves the view up and out of the viewport
            }
        }
    }

    private val scroll = GridScrollBlock(this@ShoppingCart.context)

    private val emptyCartLabel = TextBlock(this@ShoppingCart.context)

    /**
     * The order matters: viewData is set after the callbacks are registered, and the route is
     * pushed only after viewData is set, so the stored Model holds the initial response rather
     * than null.
     */
    init {

        mount {
            // Paired with the removal in unmount, so the footer does not stay subscribed after the
            // view is gone.
            SoftKeyboardHelper.subscriptions.add(footer)

            style {
                flexDirection = YogaFlexDirection.COLUMN
                flex = 1f
            }

            // Absolute with every edge at 0, so the label covers the whole content area over the
            // scroll and footer.
            emptyCartLabel.style {
                positionType = YogaPositionType.ABSOLUTE
                setPositionAll(0f)
            }

            emptyCartLabel.text = ""

            // With innerPadding 16, safe-area insets of 0 and 24, and a wide screen: paddingH =
            // 16+24+48 = 88 and paddingV = 16+32 = 48. On a narrow screen it is 40 and 16. The
            // bottom always gets only innerPadding.
            val innerPadding = 8f.px.toInt()
            val paddingH =
                innerPadding + (Global.SafeArea.left.coerceAtLeast(Global.SafeArea.right)) + if (Global.wide) innerPadding * 3 else 0 // centralize content
            val paddingV = innerPadding + if (Global.wide) innerPadding * 2 else 0

            scroll.contentWrapper.setPadding(paddingH, paddingV, paddingH, innerPadding)
            scroll.doOnSwipeToRefresh { runQuery() }

            content.add(scroll)
            content.add(footer)
            content.add(emptyCartLabel)

            // Only the TAP touch type starts checkout; other touch types are ignored.
            footer.doOnTap {

                if (it == UIBlock.TouchType.TAP) {
                    gotoCheckout()
                }
            }
        }

        render {
            viewData?.also { vd ->
                vd.PageTitle?.also {
                    (navHeader as NavigationHeader).text = it
                }

                // If the response has no ShoppingCart, this whole block is skipped, and the footer
                // and empty label keep their previous state.
                vd.ShoppingCart?.also { cart ->

                    scroll.renderChildren {

                        AddArticles {
                            labelText = cart.AdditionalArticle?.Label

                            // The route stack is emptied before the forward, so the categories
                            // screen starts from an empty stack.
                            doOnTap {
                                if (it == UIBlock.TouchType.TAP) {

                                    // Clear the route stack before showing the categories
                                    Domain.Routes.emptyStack()

                                    MainActivity.navigation.forward(
                                        Categories(context, Categories.Model()),
                                        true
                                    )
                                }
                            }
                        }

                        ItemSeparator { }

                        cart.Items?.also { itemsList ->

                            itemsList.firstOrNull()?.DeliveryTimeInfo1?.also {
                                DeliveryInfo {
                                    labelTitle = it
                                    labelText = itemsList[0].DeliveryTimeInfo2
                                }
                            }

                            // HEADER items are not drawn themselves; each is attached to the items
                            // that follow it. For [H1, A, B, H2, C], A and B get H1 and C gets H2.
                            // An item before any header gets null.
                            var currentHeader: ShoppingCartItem? = null

                            itemsList.forEach { item ->

                                when (item.Type) {
                                    ShoppingCartItemType.HEADER -> {
                                        currentHeader = item
                                    }

                                    else -> {
                                        ShoppingCartItemDisplay {
                                            this.style {
                                                marginBottom = 8f
                                            }

                                            this.header = currentHeader
                                            this.labels = cart
                                            // Reruns the query so that a change made inside an
                                            // item reloads the whole cart.
                                            this.refresh = { runQuery() }
                                            this.item = item
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Check for checkout button disabled status (if button exists):
                    var isEmptyCart = true

                    // A null Disabled means enabled. Only a button Label marks the cart as
                    // non-empty. With no CheckoutButton or no Label, the empty branch below hides
                    // the footer and forces it to disabled.
                    cart.CheckoutButton?.also { coBtn ->

                        coBtn.Disabled?.also {
                            footer.disabled = it
                        } ?: run {
                            footer.disabled = false
                        }

                        coBtn.Label?.also {
                            isEmptyCart = false
                            emptyCartLabel.text = ""
                            footer.actionButtonText = it
                            footer.layout.alpha = 1.0f
                        }
                    }

                    // Check for labelTitle with footer's alpha status and hide/show emptyCartLabel:
                    if (isEmptyCart) {
                        // Without LabelTitle, the label keeps its current text and the footer
                        // keeps its alpha, but the footer is still disabled.
                        cart.LabelTitle?.also {
                            emptyCartLabel.text = it
                            footer.layout.alpha = 0f
                        }
                        footer.disabled = true
                    }

                    // Filling footer values for labels sum and sumVat:
                    if (cart.LabelSum != null && cart.Sum != null) {
                        // Updated only when both parts are present; otherwise the previous price
                        // text stays.
                        footer.priceText = "${cart.LabelSum} ${cart.Sum}"
                    }

                    cart.LabelSumVat?.also {
                        footer.vatText = it
                    }
                }
            }
            // The navigation bar is rendered even when viewData is null.
            renderChildren {
                MainMenuNavBar { }
            }
        }

        // Reloads the cart each time the user returns to this screen, so changes made elsewhere
        // show up.
        doOnReturn {
            runQuery()
        }

        viewData = model.viewData

        routeId = Domain.Routes.push(Domain.Routes.Targets.SHOPPING_CART, Model(viewData))
    }

    /**
     * Runs after a query: it hides the loading indicator, replaces the stored route model with the
     * new response, and then dispatches the update.
     */
    override fun onViewDataUpdate() {
        loadingIndicator.hide()

        routeId?.also {
            Domain.Routes.update(it, Model(viewData))
        }

        dispatchUpdate()
    }


    companion object {
        /**
         * Every field of the request is null except the client info. A new token is requested only
         * when there is neither a token nor a session, and only if the Domain instance has a
         * context.
         */
        suspend fun staticQuery(): GetShoppingCartViewResponse {
            val sysInfo =  SystemInfo.ClientInfo
            Timber.d("ClientInfo >> ClientSystemDescription: " + sysInfo.systemDescription)
            Timber.d("ClientInfo >> ClientSystemLang: " + sysInfo.systemLanguage)
            Timber.d("ClientInfo >> ClientSystemName: " + "Android")
            Timber.d("ClientInfo >> ClientSystemResolution: " + sysInfo.systemResolution)
            Timber.d("ClientInfo >> ClientVersionInfo: " + sysInfo.versionInfo)
            if (Network.token.isEmpty() && Domain.session == null) {
                Domain.instance?.context?.also {
                    Domain.newToken(it) {}
                }
            }
            val clientInfo = ShoppingCartClientInfo(SystemInfo.ClientInfo.systemDescription, SystemInfo.ClientInfo.systemLanguage, "Android", SystemInfo.ClientInfo.systemResolution, SystemInfo.ClientInfo.versionInfo)
            val data =
                GetShoppingCartViewRequest(
                    null,
                    null,
                    null,
                    null,
                    clientInfo,
                    null,
                    null,
                    null,
                    null,
                    null
                )

            val response = Order.apiShoppingCartGetShoppingCartViewPOST(data)
            // Setting Navbar state as MainMenu:
            response.MainMenu?.also {
                // Setting the main menu here means both the instance query and navigateFrom update
                // the navigation bar state.
                MainMenuInteractor.setMainMenu(it)
            }

            return response
        }

        /**
         * The navigation busy marker is taken before the query and released after it. On OK, the
         * view is built on Dispatchers.Main and the second argument of forward is true only when
         * coming from Categories, Projects or Notifications. Otherwise only the callback runs. If
         * there is no Domain context on OK, neither happens.
         */
        fun navigateFrom(current: NavigationTargetInterface, callback: (() -> Unit)? = null) {

            CoroutinesHelper.io {
                val busy = MainActivity.navigation.busy
                val response = staticQuery()
                MainActivity.navigation.releaseBusy(busy)

                if (response.S == ResponseStatus.OK) {

                    Domain.instance?.context?.also {

                        MainActivity.navigation.forward(
                            withContext(Dispatchers.Main) { ShoppingCart(it, Model(response)) },
                            current is Categories || current is Projects || current is Notifications,
                            false,
                            null,
                            callback
                        )
                    }
                } else {
                    callback?.invoke()
                }
            }
        }
    }

    /**
     * Runs the checkout query in the background, then returns to the main thread. A StartupAction
     * in the response is performed in place of navigating; without one, the Checkout screen is
     * opened with the response.
     */
    private fun gotoCheckout() {

        loadingIndicator.show()

        CoroutinesHelper.io {
            val response = Checkout.staticQuery()
            loadingIndicator.hide()

            withContext(Dispatchers.Main) {

                response.StartupAction?.also {
                    FormContentHandler.performAction(context, it, {}, {})

                } ?: run {
                    MainActivity.navigation.forward(Checkout(context, Checkout.Model(response)))
                }
            }
        }
    }

    /**
     * Delegates to staticQuery, so refreshes use the same request and main-menu handling as
     * navigateFrom.
     */
    override suspend fun query(): GetShoppingCartViewResponse {
        return staticQuery()
    }

    /**
     * Undoes the subscription made in mount.
     */
    override fun unmount() {
        SoftKeyboardHelper.subscriptions.remove(footer)
    }
}
