/*
 * Turns arrays of checkout form content into UI blocks and runs the actions those blocks trigger.
 * Two entry overloads take the design and auth model arrays, convert them to the order model by a
 * JSON round trip, and hand the copy to the main addContent. That method walks the array, skips
 * hidden items, picks a Form block per content Type and attaches each through a separator-aware
 * helper. The updateView and validate callbacks are passed down into the created blocks, and the
 * entry overloads wrap them so edits on the copy are written back first. performAction maps an
 * ActionType either to navigation or to one of those callbacks.
 */
package com.caltabex.designerapp.ui.blocks.forms

import android.content.Context
import com.google.gson.Gson
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.clean.interactors.accounts.AccountsInteractor
import com.caltabex.designerapp.clean.interactors.payment.PaymentInteractor
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContent
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContentType
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.SectionWithHeader
import com.caltabex.designerapp.ui.sections.accounts.AccountsPasswordForgot
import com.caltabex.designerapp.ui.sections.articleselection.categories.Categories
import com.caltabex.designerapp.ui.sections.checkout.address.Address
import com.caltabex.designerapp.ui.sections.checkout.shoppingcart.ItemSeparator
import com.caltabex.designerapp.ui.sections.embeddedweb.EmbeddedWeb
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FormContentHandler {
    /**
     * Entry point for design model content. It returns the restore function so a caller can copy
     * edits back into content on demand. A null content builds nothing and returns a no-op.
     */
    fun addContent(
        content : Array<com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContent>?, block : UIBlock, bgColor : Int = UIConstants.Colors.background.FIELDS, parent : CheckoutGroupContent? = null, padding : Boolean = false,
        wrap : Boolean = false, keyboard : Boolean = true, center : Boolean = false,
        updateView : (() -> Unit)? = null, validate : (() -> Unit)? = null, items : Int? = 0,
        header : Array<CheckoutGroupContent>? = null) : () -> Unit {

        if(content == null) return {}

        /*
        * The blocks work on a deep copy (JSON round trip) converted to the order model.
        * The returned function converts that copy back and writes it into [content];
        * it also runs before updateView and validate.
        */
        val gson = Gson()
        // Gson serializes and parses by field name, so the order model receives the values whose
        // serialized names match those of the design model.
        val convertedContent = gson.fromJson(gson.toJson(content), Array<CheckoutGroupContent>::class.java)
        val restoreFunction = {
            val restore = gson.fromJson(gson.toJson(convertedContent), Array<com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContent>::class.java)
            content.indices.forEach {
                // Assignment by index replaces each element of the caller's array in place, so
                // anyone holding that array sees the new objects. restore has the same length
                // because it was built from content.
                content[it] = restore[it]
            }
        }
        // Because convertedContent is typed as the order model array, this call resolves to the
        // third overload. Its lastInput stays null, so the last input is searched in the copy.
        addContent(
            convertedContent, block, bgColor, parent, padding, wrap, keyboard, center,{
                restoreFunction()
                updateView?.invoke()
            }, {
                restoreFunction()
                validate?.invoke()
            }, items, header)

        return restoreFunction
    }

    //overload for auth content
    fun addContent(
            content : Array<com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.CheckoutGroupContent>?, block : UIBlock, bgColor : Int = UIConstants.Colors.background.FIELDS, parent : CheckoutGroupContent? = null, padding : Boolean = false, wrap : Boolean = false,
            keyboard : Boolean = true, center : Boolean = false, updateView : (() -> Unit)? = null, validate : (() -> Unit)? = null, items : Int? = 0,
            header :Array<CheckoutGroupContent>? = null) : () -> Unit {

        // The auth overload follows the same flow: a null content builds nothing and gives a no-op
        // restore.
        if(content == null) return {}

        val gson = Gson()
        val convertedContent = gson.fromJson(gson.toJson(content), Array<CheckoutGroupContent>::class.java)
        val restoreFunction = {
            val restore = gson.fromJson(gson.toJson(convertedContent), Array<com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.CheckoutGroupContent>::class.java)
            content.indices.forEach {
                content[it] = restore[it]
            }
        }
        addContent(
                convertedContent, block, bgColor, parent, padding, wrap, keyboard, center,{
            restoreFunction()
                    updateView?.invoke()
        }, {
            restoreFunction()
                    validate?.invoke()
        }, items, header)

        return restoreFunction
    }

    // Result is the last input found: an element itself if it is an input, otherwise the search in its children
    private fun deepSearchLastInput(content: Array<out CheckoutGroupContent?>?) : CheckoutGroupContent? {
        var lastInputFormBlock : CheckoutGroupContent? = null
        // A trailing non-input whose children hold no input keeps the earlier result, so
        // [INPUT, LABEL] returns the INPUT. DROP_DOWN is not treated as an
        // input here.
        if (content != null) for(item in content.filterNotNull()) {
            // INPUT, INPUT_NUMERIC and INPUT_PASSWORD items are taken as they are, without looking
            // into their Content. Each later match overwrites the earlier one, so the last in
            // array order wins.
            when(item.Type) {
                CheckoutGroupContentType.INPUT -> {
                    lastInputFormBlock = item
                }
                CheckoutGroupContentType.INPUT_NUMERIC -> {
                    lastInputFormBlock = item
                }
                CheckoutGroupContentType.INPUT_PASSWORD -> {
                    lastInputFormBlock = item
                }
                else -> {
                    // For [LABEL{INPUT a}, INPUT b, GROUP{INPUT c}] the result is c: the label's
                    // search gives a, then b replaces it, then the group's search returns c.
                    lastInputFormBlock = deepSearchLastInput(item.Content) ?: lastInputFormBlock
                }
            }
        }
        return lastInputFormBlock
    }

    /**
     * Builds blocks into block in array order. A caller may pass lastInput to supply the last
     * input; when it is null, the last input is searched in content.
     */
    fun addContent(
        content: Array<out CheckoutGroupContent?>?, block: UIBlock, bgColor: Int = UIConstants.Colors.background.FIELDS, parent: CheckoutGroupContent? = null, padding: Boolean = false, wrap: Boolean = false,
        keyboard: Boolean = true, center: Boolean = false, updateView: (() -> Unit)? = null, validate: (() -> Unit)? = null, items: Int? = 0, header: Array<CheckoutGroupContent>? = null,
        lastInput : CheckoutGroupContent? = null
    ) {
        if(content == null) return
        var firstElement = true
        val context = block.context
        // hideLabel is the array size when there are at most one element, so 0 or 1. Otherwise it
        // is 1 when exactly one INPUT, INPUT_NUMERIC, INPUT_PASSWORD or DROP_DOWN item exists, and
        // the items argument in every other case. For [LABEL, INPUT] the count is 1, giving 1; for
        // [INPUT, INPUT] it is items, which defaults to 0. Null elements count toward size but not
        // toward the type count.
        val hideLabel = if(content.size <= 1) {
            content.size
        }else {
            var labelIfItem = 0
            content.filterNotNull().forEach {
                labelIfItem = when (it.Type) {
                    CheckoutGroupContentType.INPUT -> labelIfItem + 1
                    CheckoutGroupContentType.INPUT_NUMERIC -> labelIfItem + 1
                    CheckoutGroupContentType.INPUT_PASSWORD -> labelIfItem + 1
                    CheckoutGroupContentType.DROP_DOWN -> labelIfItem + 1
                    else -> labelIfItem
                }
            }
            if(labelIfItem == 1) 1 else items
        }

        // Computed once before the loop, so every input, group, table and date picker built in
        // this call gets the same lastInputFormBlock.
        val lastInputFormBlock = lastInput ?: deepSearchLastInput(content)

        // Adds the block; when separate is set, every block but the first gets a separator in front
        fun <T : UIBlock> addToBlock (separate: Boolean, child : T): T? {

            // firstElement belongs to the enclosing call and is cleared by the first added child.
            // With padding true, three children come out as child, separator, child, separator,
            // child; with padding false, no separators are added.
            if(!firstElement && separate) block.addIndexed(ItemSeparator(context))
            else firstElement = false
            return block.addIndexed(child)
        }

        content.filterNotNull().forEach {
            var hideElement = false

            // A header can only add hiding. An entry with the same ColumnName and Hidden true
            // hides the item, while a false or null header Hidden still leaves the item's own
            // Hidden in force. Items without ColumnName, or calls without a header, skip this
            // check.
            if(it.ColumnName != null && header != null){
                val tempHeader = header.find { h -> h.ColumnName == it.ColumnName }
                if(tempHeader != null){
                    hideElement = tempHeader.Hidden == true
                }
            }

            // A type whose branch is empty, or that is not listed, adds no block and leaves
            // firstElement unchanged, so it never causes a separator.
            if(!hideElement && it.Hidden != true) when (it.Type) {
                CheckoutGroupContentType.INPUT -> {
                    addToBlock(padding, FormInput(context))?.model = FormInput.Model(it, bgColor, lastInputFormBlock, hideLabel, false, keyboard = keyboard)
                }
                CheckoutGroupContentType.INPUT_NUMERIC -> {

                }
                CheckoutGroupContentType.INPUT_PASSWORD -> {
                    addToBlock(padding, FormInput(context))?.model = FormInput.Model(it, bgColor, lastInputFormBlock, hideLabel, true)
                }
                CheckoutGroupContentType.DROP_DOWN -> {
                    // DROP_DOWN gets the callbacks but neither lastInputFormBlock nor hideLabel,
                    // although it counts toward hideLabel above.
                    addToBlock(padding, FormDropDown(context))?.model = FormDropDown.Model(it, bgColor, updateView, validate)
                }
                CheckoutGroupContentType.LABEL ->{
                    // A LABEL without Text, like a KEY_VALUE missing its Key or Value, is skipped
                    // via return@forEach. This moves on to the next item without adding a block or
                    // touching firstElement.
                    val text = it.Text ?: return@forEach
                    addToBlock(padding, FormLabel(context))?.model = FormLabel.Model(text, it.DisplayType, wrap, center)
                }
                CheckoutGroupContentType.KEY_VALUE -> {
                    val key = it.Key ?: return@forEach
                    val value = it.Value ?: return@forEach
                    addToBlock(padding, FormKeyValue(context))?.model = FormKeyValue.Model(key, value, it.DisplayType)
                }
                CheckoutGroupContentType.RADIO -> {
                    // RADIO and RADIO_MULTI_LINE receive parent, the enclosing content given by
                    // the caller, which defaults to null.
                    addToBlock(padding, FormRadio(context))?.model = FormRadio.Model(it, parent, bgColor, updateView, validate)
                }
                CheckoutGroupContentType.RADIO_GROUP -> {
                    addToBlock(padding, FormRadioGroup(context))?.model = FormRadioGroup.Model(it, padding, bgColor, updateView, validate)
                }
                CheckoutGroupContentType.SPACER -> {
                    // Spacers and the divider take no model, so the block returned by addToBlock
                    // is not used.
                    addToBlock(padding, FormSpacer(context))
                }
                CheckoutGroupContentType.SPACER_BIG -> {
                    addToBlock(padding, FormSpacerBig(context))
                }
                CheckoutGroupContentType.DIVIDER -> {
                    addToBlock(padding, FormDivider(context))
                }
                CheckoutGroupContentType.LINK_ADD -> {
                    addToBlock(padding, FormLink(context))?.model = FormLink.Model(it, updateView, validate)
                }
                CheckoutGroupContentType.BUTTON -> {
                    addToBlock(padding, FormButton(context))?.model = FormButton.Model(it, updateView, validate)
                }
                CheckoutGroupContentType.HORIZONTAL_GROUP -> {
                    // Container types receive the lastInputFormBlock found across this whole
                    // array, including inputs nested inside them.
                    addToBlock(padding, FormHorizontalGroup(context))?.model = FormHorizontalGroup.Model(it, bgColor, lastInputFormBlock, updateView, validate)
                }
                CheckoutGroupContentType.HORIZONTAL_GROUP_LINE_BREAK -> {
                    addToBlock(padding, FormHorizontalGroupLineBreak(context))?.model = FormHorizontalGroupLineBreak.Model(it, bgColor, lastInputFormBlock, updateView, validate)
                }
                // DROP_DOWN_ITEM bypasses addToBlock: FormDropDown.addRow gets block and parent
                // directly, so no separator is inserted and firstElement is not cleared.
                CheckoutGroupContentType.DROP_DOWN_ITEM -> FormDropDown.addRow(context, it, parent, block, updateView, validate)
                CheckoutGroupContentType.RADIO_MULTI_LINE -> {
                    addToBlock(padding, FormRadioMulti(context))?.model = FormRadioMulti.Model(it, parent, bgColor, updateView, validate)
                }
                CheckoutGroupContentType.CHECK_BOX -> {
                    // The checkbox gets only updateView. When reached through the design or auth
                    // overloads, its element belongs to the converted copy, so its toggles are
                    // written back by the restore function.
                    addToBlock(padding, FormCheckbox(context))?.model = FormCheckbox.Model(it, updateView)
                }
                CheckoutGroupContentType.IMAGE -> {
                    addToBlock(padding, FormImage(context))?.model = FormImage.Model(it)
                }
                CheckoutGroupContentType.TABLE -> {
                    addToBlock(padding, FormTable(context))?.model = FormTable.Model(it, bgColor, lastInputFormBlock, updateView, validate)
                }
                CheckoutGroupContentType.ROW -> {
                    // ROW is the only type given header, which passes the column visibility on to
                    // it.
                    addToBlock(padding, FormRow(context))?.model = FormRow.Model(it, bgColor, updateView, validate, header)
                }
                CheckoutGroupContentType.CARD -> {
                    addToBlock(padding, FormCard(context))?.model = FormCard.Model(it, bgColor, updateView, validate)
                }
                CheckoutGroupContentType.WRAP -> {
                    addToBlock(padding, FormWrap(context))?.model = FormWrap.Model(it, bgColor, updateView, validate)
                }
                CheckoutGroupContentType.CAROUSEL -> {
                    addToBlock(padding, FormCarousel(context))?.model = FormCarousel.Model(it, bgColor, updateView, validate)
                }
                CheckoutGroupContentType.AVATAR -> {
                    addToBlock(padding, FormAvatar(context))?.model = FormAvatar.Model(it, bgColor, updateView, validate)
                }
                CheckoutGroupContentType.TEXT_AREA -> {

                }
                CheckoutGroupContentType.DATE_PICKER -> {
                    // DATE_PICKER reuses FormInput.Model with keyboard set to false, whatever the
                    // keyboard argument was.
                    addToBlock(padding, FormDatePicker(context))?.model = FormInput.Model(it, bgColor, lastInputFormBlock, hideLabel, false, keyboard = false)
                }
                CheckoutGroupContentType.SWITCH -> {
                    addToBlock(padding, FormSwitch(context))?.model = FormSwitch.Model(it, updateView, validate)
                }
                CheckoutGroupContentType.TITLE_SWITCH -> {
                    addToBlock(padding, FormTitleSwitch(context))?.model = FormTitleSwitch.Model(it, updateView, validate)
                }
                CheckoutGroupContentType.PROGRESS_BAR -> {

                }
                CheckoutGroupContentType.VIDEO -> {
                    addToBlock(padding, FormVideo(context))?.model = FormVideo.Model(it)
                }
                CheckoutGroupContentType.PROJECT_PAGE -> {

                }
                CheckoutGroupContentType.UPLOAD -> {

                }
                CheckoutGroupContentType.HORIZONTAL_SCROLL -> {

                }
                CheckoutGroupContentType.TABCONTROL ->{

                }
                CheckoutGroupContentType.TAB -> {

                }
                CheckoutGroupContentType.GROUP -> {

                }
                CheckoutGroupContentType.DOT_NAV -> {

                }
                CheckoutGroupContentType.CAROUSEL_ITEM -> {

                }
                CheckoutGroupContentType.DOT_NAV_ITEM -> {

                }
                CheckoutGroupContentType.EDITOR -> {

                }
                CheckoutGroupContentType.COLOR_PICKER -> {

                }
                CheckoutGroupContentType.CHIP -> {

                }
                CheckoutGroupContentType.ICON -> {
                    addToBlock(padding, FormIcon(context))?.model = FormIcon.Model(it)
                }
                else -> {

                }
            }
        }
    }

    /**
     * Dispatches a single ActionType. Sign-in, account creation, password submit, verification,
     * coupon and filter actions only call validate, and UPDATE_VIEW only calls updateView, leaving
     * the work to the caller's callbacks. A null action does nothing.
     */
    fun performAction(context: Context, action: ActionType?, updateView:(() -> Unit)?, validate : (() -> Unit)?, url : String? = null) {
        when(action) {
            ActionType.SIGN_UP -> AccountsInteractor.SignUp.navigateInto(context)
            ActionType.ARTICLE_SELECTION -> {
                Domain.Routes.emptyStack()
                // Categories is pushed as returnable right after Domain.Routes.emptyStack runs.
                MainActivity.navigation.forward(
                    Categories(context, Categories.Model()),
                    returnable = true
                )
            }
            ActionType.CLOSE ->   MainActivity.navigation.back()
            ActionType.SIGN_IN -> {
                validate?.invoke()
            }
            ActionType.CREATE_ACCOUNT -> {
                validate?.invoke()
            }
            ActionType.PASSWORD_FORGOT_SUBMIT -> {
                validate?.invoke()
            }
            ActionType.SEND_NEW_VERIFY -> {
                validate?.invoke()
            }
            ActionType.PASSWORD_FORGOT -> {
                // On the forgot-password screen this action submits through validate; from any
                // other screen it opens that screen instead. An exception from validate is
                // rethrown as an Error whose message starts with the action name.
                if(MainActivity.navigation.current is AccountsPasswordForgot) {
                    try {
                        validate?.invoke()
                    } catch(e : Exception) {
                        throw Error(ActionType.PASSWORD_FORGOT.toString() + "-->" + e)
                    }
                }else {
                    AccountsInteractor.PasswordForgot.navigateInto(context)
                }
            }
            ActionType.VALIDATE_COUPON, ActionType.PROJECT_FILTER -> {
                validate?.invoke()
            }
            ActionType.UPDATE_VIEW -> {
                updateView?.invoke()
            }
            ActionType.NAVIGATE_TO_URL -> {
                // A null url makes this a no-op. EmbeddedWeb is built inside
                // withContext(Dispatchers.Main), so the view is created on the main thread, and
                // forward is called from the coroutine that CoroutinesHelper.io starts.
                if(url != null) {
                    try {
                        CoroutinesHelper.io {
                            MainActivity.navigation.forward(withContext(Dispatchers.Main){ EmbeddedWeb(context, url) }, returnable = true)
                        }
                    } catch(e : Exception) {
                        throw Error(ActionType.NAVIGATE_TO_URL.toString() + "-->" + e)
                    }
                }

            }
            ActionType.EDIT_BILLING_ADDRESS, ActionType.ADD_BILLING_ADDRESS,
            ActionType.EDIT_SHIPPING_ADDRESS,ActionType.ADD_SHIPPING_ADDRESS, ActionType.EDIT_PACKSTATION, ActionType.ADD_PACKSTATION -> {
                try {
                    // The cast requires the current screen to be a SectionWithHeader; an exception
                    // here, as from any step in this block, is rethrown as an Error.
                    val current = (MainActivity.navigation.current as SectionWithHeader)
                    current.loadingIndicator.show()
                    // The indicator shown above is hidden only in the after callback given to
                    // forward, so it stays visible while the Address screen built from
                    // Address.staticQuery(action) is pushed.
                    CoroutinesHelper.io { MainActivity.navigation.forward(Address(context, Address.Model(Address.staticQuery(action), action)), after = { current.loadingIndicator.hide() }) }
                } catch(e : Exception) {
                    throw Error(ActionType.EDIT_BILLING_ADDRESS.toString() + "-->" + e)
                }
            }
            // Both payment actions go to the same interactor, with the action passed along.
            ActionType.EDIT_PAYMENT_METHOD, ActionType.ADD_PAYMENT_METHOD -> PaymentInteractor.PaymentMethod.Edit.navigateInto(context, action)
            null -> {
            }
            else -> {
                TODO("Checkout no expected action type: $action")
            }
        }
    }
}
