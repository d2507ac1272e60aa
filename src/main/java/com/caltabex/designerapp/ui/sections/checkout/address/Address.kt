/*
 * Shows a scrollable address form for one checkout action, built from server-supplied view data,
 * and sends the entered content for validation when the save button is tapped. The constructor
 * registers the mount and render callbacks, copies the action and view data from the model, and
 * then pushes a route. query loads the form through staticQuery, and onViewDataUpdate writes the
 * result back into the route stack before re-rendering. The validation status decides what happens
 * next: move on to Checkout or go back, redraw the form with server content, open
 * AddressValidation, or simply re-enable saving. While the soft keyboard is shown, the system nav
 * guard is moved out of view.
 */
package com.caltabex.designerapp.ui.sections.checkout.address

import android.content.Context
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.Order
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.AddressProcessingType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.AddressType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetAddressViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetAddressViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateAddressRequest
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.NavigationHeader
import com.caltabex.designerapp.ui.blocks.RoundActionButton
import com.caltabex.designerapp.ui.blocks.SectionWithHeader
import com.caltabex.designerapp.ui.blocks.atomic.SystemNavGuard
import com.caltabex.designerapp.ui.blocks.atomic.VerticalScrollBlock
import com.caltabex.designerapp.ui.blocks.forms.FormContentHandler
import com.caltabex.designerapp.ui.sections.articleselection.categories.Categories
import com.caltabex.designerapp.ui.sections.checkout.checkout.Checkout
import com.caltabex.designerapp.ui.sections.checkout.shoppingcart.ShoppingCart
import com.caltabex.designerapp.ui.support.ViewQuery
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.px
import com.caltabex.uiblocks.utils.CoroutinesHelper
import java.util.UUID
import timber.log.Timber

/**
 *  Address:
 *  Handles add & edit of billing, shipping and packstation addresses
 */
class Address(context: Context, model: Model) : SectionWithHeader(context), ViewQuery<GetAddressViewResponse?> {

    /**
     * Holds everything this section needs. The same shape is passed to Domain.Routes.push in init
     * and to Domain.Routes.update in onViewDataUpdate.
     */
    class Model(
        val viewData: GetAddressViewResponse?,
        val action: ActionType?
    )

    /**
     * Handle returned by setKeyboardAwareness during mount. It stays null until mount runs and is
     * handed back in unmount.
     */
    private var keyboardAwarenessUUID: UUID? = null
    /**
     * The current form. Query results replace it, and the INVALID_ADDRESS branch swaps in the
     * server's Content. Both the render pass and the save tap read from it.
     */
    override var viewData: GetAddressViewResponse? = null
    /**
     * Added to content next to the scroll block rather than inside it. Its context is used to
     * build the sections that are opened after saving.
     */
    internal val saveButton = RoundActionButton(context)
    /**
     * Empty block appended as the last child of the form.
     */
    internal val saveButtonSpace = UIBlock(context)
    /**
     * Chooses the address type, the processing type and the navigation after a successful save.
     */
    internal var action: ActionType? = null
    /**
     * Replaced on every render. The keyboard callbacks use a safe call, so they do nothing before
     * the first render has built one.
     */
    internal var systemNavGuard: SystemNavGuard? = null

    init {
        // Shared by the mount and render lambdas. Each render pass clears the previous block and
        // assigns a new one.
        var scroll: VerticalScrollBlock? = null
        mount {
            // use keyboard awareness to reflect changes on system nav guard
            keyboardAwarenessUUID =
                (context as MainActivity).setKeyboardAwareness(object : MainActivity.KeyboardAware {
                    // Undoes onShow by zeroing the same translation.
                    override fun onHide() {
                        println("KEYBOARD AWARENESS >> hide on address")
                        systemNavGuard?.style {
                            translationY = 0F
                        }
                    }

                    // Pushes the guard far off-screen through translation instead of removing it,
                    // so onHide only has to reset one value.
                    override fun onShow() {
                        println("KEYBOARD AWARENESS >> show  on address")
                        systemNavGuard?.style {
                            translationY = 100000F
                        }
                    }
                })
            // A column with flex 1 fills the section's height. Children stack in the order they
            // are added: scroll first, then the save button.
            style {
                flexDirection = YogaFlexDirection.COLUMN
                flex = 1F
            }
            content.add(scroll)
            content.add(saveButton)
        }
        render {
            // Empties the old scroll block before a new one is built for this pass.
            scroll?.removeAll()
            content.renderChildren {
                // When viewData is null, the whole render body is skipped, including the title,
                // the save handler and the nav guard.
                viewData?.let { form ->
                    form.PageTitle?.let { title ->
                        (navHeader as NavigationHeader).text = title
                    }
                    // Add address content on the view and set spacing
                    scroll = VerticalScrollBlock {
                        // Horizontal padding is the safe-area inset plus 8 px on each side.
                        setContentPadding(YogaEdge.HORIZONTAL, Global.SafeArea.horizontal + 8F.px)
                        setContentPadding(YogaEdge.TOP, 8F.px)
                        setContentPadding(YogaEdge.BOTTOM, 96F.px)
                        renderChildren {
                            // Builds the fields from form.Content. A field that asks for a view
                            // update triggers runQuery, which goes through query and staticQuery
                            // with the current Content, so a refreshed form reflects the values
                            // entered so far.
                            FormContentHandler.addContent(
                                form.Content,
                                this,
                                bgColor = UIConstants.Colors.background.FIELDS,
                                updateView = {
                                    runQuery()
                                }
                            )
                            // spacer at the end of the form
                            addIndexed(saveButtonSpace).style { bottom = 32F }
                        }
                    }
                    // Add bottom button action
                    form.SaveButton?.let { link ->
                        link.Label?.let { label ->
                            saveButton.label = label
                            // Takes a busy id and disables the button before the network call, so
                            // a second tap cannot start a parallel validation. Every status branch
                            // below releases the busy id.
                            saveButton.onTap = {
                                val busyId = MainActivity.navigation.getBusy()
                                saveButton.disabled = true
                                Timber.d("Address >> type: $action")

                                CoroutinesHelper.io {
                                    // Check if the address is valid here
                                    val request = ValidateAddressRequest(
                                        // Based on the Action type pass the correct Address Type
                                        AddressType = getAddressType(action),
                                        SaveData = true,
                                        Content = form.Content
                                    )
                                    // SaveData is true and Content is the form captured when this
                                    // render ran, so the values sent are those of that render
                                    // pass.
                                    val response = Order.apiShoppingCartValidateAddressPOST(request)
                                    Timber.d("Address >> validation: ${response.S}")
                                    // Only OK and INVALID_ADDRESS are handled specially. Any other
                                    // status lands in the else branch.
                                    when(response.S) {
                                        ResponseStatus.OK -> {
                                            Timber.d("Address >> action: $action")
                                            when (action) {
                                                // For all six address actions, the stack is emptied,
                                                // fresh Categories and ShoppingCart sections are
                                                // constructed, and a new Checkout is brought to the
                                                // front.
                                                ActionType.ADD_BILLING_ADDRESS, ActionType.EDIT_BILLING_ADDRESS,
                                                ActionType.ADD_SHIPPING_ADDRESS, ActionType.EDIT_SHIPPING_ADDRESS,
                                                ActionType.ADD_PACKSTATION, ActionType.EDIT_PACKSTATION -> {
                                                    // clear stack
                                                    Domain.Routes.emptyStack()
                                                    // but push fresh again
                                                    Categories(saveButton.context, Categories.Model())
                                                    ShoppingCart(saveButton.context, ShoppingCart.Model(ShoppingCart.staticQuery()))
                                                    // and front Checkout
                                                    MainActivity.navigation.forward(
                                                        Checkout(saveButton.context, Checkout.Model(Checkout.staticQuery())))
                                                    // The button stays disabled here because the user is
                                                    // leaving this section.
                                                    MainActivity.navigation.releaseBusy(busyId)
                                                }
                                                else  -> {
                                                    // Any other action, including null, returns to the
                                                    // previous section instead.
                                                    MainActivity.navigation.back()
                                                    MainActivity.navigation.releaseBusy(busyId)
                                                }
                                            }

                                        }
                                        // On encountering `Invalid Address` status code, show a new Address Validation view with address options
                                        ResponseStatus.INVALID_ADDRESS -> {
                                            // Without verification options, the form is corrected
                                            // in place. With them, the user is sent to choose an
                                            // address in AddressValidation.
                                            when(response.ContentVerification.isNullOrEmpty()) {
                                                true -> {
                                                    // copy replaces only Content, so PageTitle and
                                                    // SaveButton from the earlier view data are kept. If
                                                    // viewData is null, it stays null.
                                                    viewData = viewData?.copy(
                                                        Content = response.Content
                                                    )
                                                    saveButton.disabled = false
                                                    // Re-runs render, which rebuilds the fields from the
                                                    // new Content.
                                                    this@Address.dispatchUpdate()
                                                    MainActivity.navigation.releaseBusy(busyId)
                                                }
                                                else -> {
                                                    saveButton.disabled = true
                                                    // The full response and the action are passed on.
                                                    // The save button here stays disabled.
                                                    MainActivity.navigation.forward(AddressValidation(saveButton.context, response, action))
                                                    MainActivity.navigation.releaseBusy(busyId)
                                                }
                                            }
                                        }
                                        else -> {
                                            // Any other status re-enables saving, releases the
                                            // busy state and keeps the form as entered.
                                            saveButton.disabled = false
                                            // No navigation happens, so the user stays on the form
                                            // with the values they entered.
                                            MainActivity.navigation.releaseBusy(busyId)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // system nav guard is added after the scroll block
                    systemNavGuard = SystemNavGuard {
                        // Relative positioning keeps the guard in normal flow after the scroll
                        // block.
                        style {
                            positionType = YogaPositionType.RELATIVE
                        }
                    }
                }
            }
        }

        // setup model
        action = model.action
        // Both values are set before the push, so the pushed Model carries them. The returned
        // routeId is what onViewDataUpdate later uses to update that entry.
        viewData = model.viewData
        // push
        routeId = Domain.Routes.push(Domain.Routes.Targets.ADDRESS, Model(viewData, action))
    }

    /**
     * Hides the indicator shown by query and stores the new model in the route entry. It renders
     * only for non-null data, so a failed load leaves the screen as it was.
     */
    override fun onViewDataUpdate() {
        loadingIndicator.hide()
        // update stack model
        routeId?.let {
            Domain.Routes.update(it, Model(viewData, action))
        }
        // render only on valid data
        if(viewData != null) dispatchUpdate()
    }

    /**
     * Shows the loading indicator. onViewDataUpdate hides it again.
     */
    override suspend fun query() : GetAddressViewResponse? {
        loadingIndicator.show()
        return staticQuery(action, viewData)
    }

    /**
     * Releases the handle taken in mount, so the keyboard callbacks no longer reach this section's
     * guard.
     */
    override fun unmount() {
        (context as MainActivity).releaseKeyboardAwareness(keyboardAwarenessUUID)
    }

    companion object {

        /**
         * Add and edit variants map to the same type. For example, EDIT_SHIPPING_ADDRESS gives
         * SHIPPING_ADDRESS. Any action outside the six gives null.
         */
        fun getAddressType(action: ActionType?) : AddressType? {
            return when(action) {
                ActionType.ADD_BILLING_ADDRESS -> AddressType.BILLING_ADDRESS
                ActionType.EDIT_BILLING_ADDRESS -> AddressType.BILLING_ADDRESS
                ActionType.ADD_SHIPPING_ADDRESS -> AddressType.SHIPPING_ADDRESS
                ActionType.EDIT_SHIPPING_ADDRESS -> AddressType.SHIPPING_ADDRESS
                ActionType.ADD_PACKSTATION -> AddressType.PACKSTATION
                ActionType.EDIT_PACKSTATION -> AddressType.PACKSTATION
                else -> null
            }
        }

        /**
         * The counterpart of getAddressType: ADD_* actions give ADD and EDIT_* actions give
         * UPDATE. Together, ADD_PACKSTATION yields PACKSTATION with ADD.
         */
        private fun getProcessingType(action: ActionType?) : AddressProcessingType? {
            return when(action) {
                ActionType.ADD_BILLING_ADDRESS -> AddressProcessingType.ADD
                ActionType.EDIT_BILLING_ADDRESS -> AddressProcessingType.UPDATE
                ActionType.ADD_SHIPPING_ADDRESS -> AddressProcessingType.ADD
                ActionType.EDIT_SHIPPING_ADDRESS -> AddressProcessingType.UPDATE
                ActionType.ADD_PACKSTATION -> AddressProcessingType.ADD
                ActionType.EDIT_PACKSTATION -> AddressProcessingType.UPDATE
                else -> null
            }
        }

        /**
         * On the first load, viewData is null, so Content is sent as null. On a refresh, the
         * current Content goes along. RequestVersion is always 1.
         */
        suspend fun staticQuery(action: ActionType?, viewData: GetAddressViewResponse? = null) : GetAddressViewResponse? {
            return Order.apiShoppingCartGetAddressViewPOST(GetAddressViewRequest(
                RequestVersion = 1,
                AddressType = getAddressType(action),
                Content = viewData?.Content,
                ProcessingType = getProcessingType(action)
            ))
        }

    }

}
