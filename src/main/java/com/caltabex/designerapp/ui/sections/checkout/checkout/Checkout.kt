/*
 * Shows the checkout screen and runs the order's validation and hand-off to the next step. The
 * screen's content comes from a GetCheckoutViewResponse held in viewData. Each render fills a
 * scroll list with one CheckoutCell per non-summary group, adds the terms label, and puts the
 * summary into a footer above the buy-now button. Taps and cell callbacks call validateCheckout,
 * which posts the current groups and stores the reply as the new viewData. The reply's status and
 * next action then lead to the thank-you page, the image upload, the payment page or a warning
 * popup. Payment results and the upload start travel between screens through companion flags, two
 * of which are kept in shared preferences.
 */
package com.caltabex.designerapp.ui.sections.checkout.checkout

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.Order
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContentDisplayType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetCheckoutViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetCheckoutViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderImagesRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderImagesResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateCheckoutRequest
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.NavigationHeader
import com.caltabex.designerapp.ui.blocks.SectionWithHeader
import com.caltabex.designerapp.ui.blocks.alert.Alert
import com.caltabex.designerapp.ui.blocks.alert.AlertButton
import com.caltabex.designerapp.ui.blocks.alert.AlertItem
import com.caltabex.designerapp.ui.blocks.atomic.GridScrollBlock
import com.caltabex.designerapp.ui.blocks.forms.FormContentHandler
import com.caltabex.designerapp.ui.blocks.popup.Popup
import com.caltabex.designerapp.ui.sections.articleselection.categories.Categories
import com.caltabex.designerapp.ui.sections.checkout.shoppingcart.ItemSeparator
import com.caltabex.designerapp.ui.sections.checkout.thanks.Thanks
import com.caltabex.designerapp.ui.sections.checkout.upload.Upload
import com.caltabex.designerapp.ui.support.ViewQuery
import com.caltabex.designerapp.utils.Constants
import com.caltabex.designerapp.utils.InputBlockFocusListener
import com.caltabex.designerapp.utils.SoftKeyboardHelper
import com.caltabex.designerapp.utils.Tracker
import com.caltabex.designerapp.workmanager.ImageResizeAndUploadManager
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.getPx
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class Checkout(context: Context, model: Model) : SectionWithHeader(context), ViewQuery<GetCheckoutViewResponse> {

    /**
     * Carries the checkout data that is pushed onto, and later updated in, the Domain.Routes
     * stack, so the stored route holds the latest server reply.
     */
    class Model(val viewData: GetCheckoutViewResponse?)

    /**
     * Filled from the model at construction and replaced by every validation reply. The render
     * block reads only this field.
     */
    override var viewData: GetCheckoutViewResponse? = null;

    /********************************************************************************/

    private val scroll = GridScrollBlock(context)

    /**
     * Filled with the Summary group's content on each render. It is cleared first, so a re-render
     * never stacks old rows under new ones.
     */
    private val summary: UIBlock = UIBlock(context)
    private val buyNowButton: TextBlock = TextBlock(context)

    // Footer that moves out of view while the soft keyboard is shown
    private val sFooter = object : UIBlock(context), InputBlockFocusListener {
        // Puts the footer back into the normal layout flow at its usual place.
        override fun isHidden() {
            style {
                positionType = YogaPositionType.RELATIVE
                top = 0f
            }
        }

        // Takes the footer out of the flow and moves it far above the screen, so it takes no space
        // and cannot be seen.
        override fun isVisible() {
            style {
                positionType = YogaPositionType.ABSOLUTE
                top = -100000f
            }
        }
    }

    /**
     * Set by the render pass from Summary entries and by an invalid-address reply from group
     * entries. In both cases the last ERROR entry wins. It keeps its old value when a pass finds
     * no error.
     */
    var errorMessage: String? = null;

    companion object {
        /**
         * Set by validateCheckout to its process argument and read once by uploadImages. It is set
         * back to false right after, so upload progress is reset only for the first upload after a
         * processing request.
         */
        var startUpload: Boolean = false

        /**
         * Stored in the app's private shared preferences so it survives the app being left for an
         * outside payment page. It reads false, and writes are dropped, while Domain.instance or
         * its context is null.
         */
        var paymentCanceled: Boolean
            get(){
                return Domain.instance?.context?.let {
                    it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE).getBoolean("paymentCanceled", false)
                } ?: false
            }
            set(value) {
                Domain.instance?.context?.let {
                    val prefs = it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE)
                    prefs.edit().putBoolean("paymentCanceled", value).apply()
                }
            }

        /**
         * Stored like paymentCanceled under its own key. When true, the next Checkout construction
         * clears it and sends a processing validation.
         */
        var paymentDone: Boolean
            get(){
                return Domain.instance?.context?.let {
                    it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE).getBoolean("paymentDone", false)
                } ?: false
            }
            set(value) {
                Domain.instance?.context?.let {
                    val prefs = it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE)
                    prefs.edit().putBoolean("paymentDone", value).apply()
                }
            }

        /**
         * Holds the navigation busy token only for the request. The finally block releases it even
         * when the call throws, so the UI is not left blocked. afterAddingPaymentMethod is passed
         * through unchanged, and the saved address data goes along with it.
         */
        suspend fun staticQuery(afterAddingPaymentMethod: Boolean? = null): GetCheckoutViewResponse {
            val busy = MainActivity.navigation.busy;
            val result = try {
                Order.apiShoppingCartGetCheckoutViewPOST(
                    request = GetCheckoutViewRequest(
                        null,
                        null,
                        2,
                        LocalData = Domain.AddressData.localData,
                        AfterAddingPaymentMethod = afterAddingPaymentMethod
                    )
                )
            } finally {
                MainActivity.navigation.releaseBusy(busy)
            }

            return result;
        }

        /**
         * Uses the given image list, or fetches one when none is passed. It only acts on status
         * WAITING_FOR_IMAGES or OK with a non-null list. It queues the images with the
         * resize-and-upload manager, then moves forward to an Upload screen built on the main
         * thread.
         */
        suspend fun uploadImages(context: Context, orderImages: GetOrderImagesResponse? = null){
            Timber.d("dev-checkout >> Upload images , startUpload=$startUpload")

            val busy = MainActivity.navigation.busy;
            val imagesResponse = orderImages ?: Order.apiShoppingCartGetOrderImagesPOST(
                request = GetOrderImagesRequest()
            )
            MainActivity.navigation.releaseBusy(busy)
            if( imagesResponse.S == ResponseStatus.WAITING_FOR_IMAGES ||
                imagesResponse.S == ResponseStatus.OK)
                imagesResponse.OrderImages?.let { list ->
                    list.forEachIndexed { index, it ->
                        Timber.d("dev-checkout >> img >> ${it.Id} @ ${it.TargetWidth} x ${it.TargetWidth}")
                    }
                    if(startUpload){
                        startUpload = false;

                        // Resets the saved upload progress. The total is the list size, so three
                        // images give uploadTotal 3 and progress 0.
                        val prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                        val editor = prefs.edit()
                        editor.putBoolean("uploadDone", false)
                        editor.putInt("uploadProgress", 0)
                        editor.putInt("uploadTotal", list.size)
                        editor.apply()
                    }

                    ImageResizeAndUploadManager.enqueue(context, list)
                    MainActivity.navigation.forward(
                        withContext(Dispatchers.Main) {
                            Upload(context, list)
                        }
                    )
                }
        }
    }

    /********************************************************************************/

    override suspend fun query(): GetCheckoutViewResponse = staticQuery()

    /**
     * Writes the current data back into this screen's route entry. Reopening the route then shows
     * the latest reply rather than the one from construction.
     */
    override fun onViewDataUpdate() {
        // Store current Data and update state
        routeId?.let{
            Domain.Routes.update(it, Model(viewData))
        }
        dispatchUpdate()
    }

    /********************************************************************************/

    init {

        // The flag is cleared before validating, so a later Checkout does not act on the same
        // result again. A cancel sends ResetPayment without processing.
        if (paymentCanceled) {
            paymentCanceled = false;
            Timber.d("Payment >> Payment canceled");
            validateCheckout(false, true);
        }

        // A finished payment sends a processing validation, which can lead on to the thank-you
        // page or the image upload.
        if (paymentDone) {
            paymentDone = false;
            Timber.d("Payment >> Payment done");
            validateCheckout(true, false);
        }

        mount{
            /* VERTICAL SCROLL LAYOUT */
            /* ---------------------- */
            style{
                flexDirection = YogaFlexDirection.COLUMN
                flex = 1.0f
            }
            // Each side inset is the larger of the left and right safe areas plus 8dp. For
            // example, left 0px, right 48px and 8dp = 16px give 64px on both sides, so the content
            // stays centred.
            val remaining = getPx(8f).toInt()
            val final = Math.max(Global.SafeArea.left, Global.SafeArea.right) + remaining
            scroll.setInnerMargins(final, remaining, final, 0)
            content.add(scroll)

            /* FOOTER ELEMENTS */
            /* --------------- */
            sFooter.style{
                paddingTop = 8f
                // Padding and minimum height include the bottom safe area, converted to dp, so the
                // button stays clear of the system bar.
                paddingBottom = getDp(Global.SafeArea.bottom) + 8f
                paddingHorizontal = getDp(Global.SafeArea.horizontal) + 16f
                minHeight = getDp(Global.SafeArea.bottom) + 74f
                widthPercent = 100f
                backgroundColor = UIConstants.Colors.background.WHITE
            }
            sFooter.layout.elevation = getPx(8f)

            sFooter.add(summary)

            buyNowButton.apply {
                layout.setBackgroundColor(UIConstants.Colors.background.GREEN)
                color = UIConstants.Colors.foreground.FORCE_WHITE
                size = 16f
            }
            sFooter.add(buyNowButton)
            // Subscribing lets the keyboard helper call isHidden and isVisible. unmount removes
            // the subscription.
            SoftKeyboardHelper.subscriptions.add(sFooter)

            /* SPLIT LAYOUT ADJUSTMENTS */
            /* ------------------------ */
            if(Global.wide){
                // On wide layouts the summary and button sit in one row, aligned to the end, with
                // a fixed 200 by 44 button. Narrow layouts stack them, with a 36px-high button
                // below the summary.
                style.setMinHeight(Global.SafeArea.bottom + getPx(68f))
                sFooter.style{
                    paddingTop = 12f
                    paddingBottom = getDp(Global.SafeArea.bottom) + 12f
                    flexDirection = YogaFlexDirection.ROW
                    justifyContent = YogaJustify.FLEX_END
                    alignItems = YogaAlign.FLEX_END
                }
                summary.style.justifyContent = YogaJustify.CENTER
                buyNowButton.style.setWidth(getPx(200f))
                buyNowButton.style.setHeight(getPx(44f))
                buyNowButton.style{
                    marginLeft = 8f
                }
            }
            else{
                buyNowButton.style.setHeight(getPx(36f))
                buyNowButton.style.setMargin(YogaEdge.TOP, getPx(4f))
            }
            content.add(sFooter)
            // Only a plain tap sends the order for processing. Other touch types are ignored.
            buyNowButton.doOnTap{ type->
                if(type == TouchType.TAP)
                {
                    this@Checkout.validateCheckout(true, false);
                }
            }
        }

        /* RENDER DATA TO SCREEN ELEMENTS */
        /* ------------------------------ */
        render {
            Timber.d("Payment >> Render paymentCanceled: " + paymentCanceled)
            viewData?.also { data ->
                /***********************/
                data.LocalData?.let {
                    // Saves the server's address data into the domain and keeps it across
                    // launches.
                    Domain.AddressData.localData = it
                    (context as MainActivity).model.savePersistentData();
                }
                data.PageTitle?.let { (navHeader as NavigationHeader).text = it }
                data.BuyNowButton?.Label?.let{ buyNowButton.setText(it) }
                // Remembers the cells built in this pass, so a cell's toggle callback can reach
                // the others.
                val cells = LinkedHashSet<CheckoutCell>();

                // SUMMARY groups are left out of the scroll list because the summary is drawn in
                // the footer. Each other group gets a cell followed by a separator.
                data.Groups?.forEach { group ->
                    // Add Group Item
                    if(group.Type != CheckoutGroupType.SUMMARY){
                        (scroll.addContent(CheckoutCell(context)) as? CheckoutCell)?.also { cell ->
                            cells.add(cell)
                            // When a cell toggles, every other cell has its disabled flag set to
                            // the toggle value, so only one stays active. A cell's own validate
                            // request only refreshes the data, with process false.
                            cell.model = CheckoutCell.Model(
                                group = group,
                                disabled = false,
                                expanded = false,
                                toggleCallback = { type ->
                                    cells.filter { it != cell }.forEach { it.model = it.model?.copy(disabled = type) }
                                },
                                validateCallback = {
                                    validateCheckout(false, false);
                                }
                            )
                        }
                        // Add Separator
                        scroll.addContent(ItemSeparator(context))
                    }
                }

                // Adds a full-width markup label for the terms text at the end of the list.
                data.LabelTermsAndRights?.let {
                    val controller = scroll.addContent(UIBlock(context))
                    controller.style.setWidthPercent(100f)
                    // Indexed adds are closed with endIndexing once the label is set up.
                    val label = controller.addIndexed(TextBlock(controller.context))
                    label.apply {
                        creole = it
                        color = UIConstants.Colors.foreground.BLACK;
                        size = 12f
                        lineHeight = 15f
                        maxLines = 100;
                        style.apply {
                            setFlex(1f)
                            setWidthPercent(100f)
                            setAlignItems(YogaAlign.FLEX_START)
                            setMargin(YogaEdge.TOP, getPx(8f))
                            setMargin(YogaEdge.BOTTOM, getPx(24f))
                        }
                    }
                    controller.endIndexing()
                }

                data.Summary?.let { group ->
                    group.Content?.let { list ->
                        list.forEach {
                            // Only ERROR-type entries fill errorMessage. Other entries are just
                            // shown through FormContentHandler.
                            if (it.DisplayType == CheckoutGroupContentDisplayType.ERROR) {
                                errorMessage = it.Value
                            }
                        }
                        summary.style{
                            backgroundColor = UIConstants.Colors.background.WHITE
                            paddingTop = 8f
                            justifyContent = YogaJustify.FLEX_END
                        }
                        summary.layout.removeAllViews()
                        FormContentHandler.addContent(list, summary);
                    }
                }

                /***********************/
                scroll.finishContent()
            }
        }

        // Assigned after mount and render are set up. It is the first data the screen shows.
        viewData = model.viewData

        // Prime model instance into a scoped stack
        routeId = Domain.Routes.push(Domain.Routes.Targets.CHECK_OUT, model)
    }

    /**
     * Removes the footer from the keyboard subscriptions, so a screen that is gone is not restyled
     * later.
     */
    override fun unmount() {
        SoftKeyboardHelper.subscriptions.remove(sFooter)
    }

    /**
     * Runs on the IO dispatcher. process asks the server to place the order, and resetPayment asks
     * it to drop a pending payment. Main-thread work inside is wrapped in
     * withContext(Dispatchers.Main) or handed to navigation.
     */
    private fun validateCheckout(process: Boolean, resetPayment: Boolean){
        Timber.d("Payment >> ValidateCheckout process: $process")
        Timber.d("Payment >> ValidateCheckout resetPayment: $resetPayment")
        Timber.d("Payment >> ValidateCheckout paymentCanceled: $paymentCanceled")

        CoroutinesHelper.io {
            // Set before the request, so uploadImages sees whether this call asked to process.
            startUpload = process;

            /* CREATE VALIDATION REQUEST FROM CURRENT LIST OF GROUPS */
            /* ----------------------------------------------------- */
            val request = ValidateCheckoutRequest(
                Groups = viewData?.Groups,
                Process = process,
                ResetPayment = resetPayment
            )

            /***********************/
            /* PERFORM OPERATION   */
            /* ------------------- */
            val busy = MainActivity.navigation.busy;
            // The busy token is released in finally, so a failed request does not leave navigation
            // blocked. An exception still ends the coroutine here.
            val response = try { Order.apiShoppingCartValidateCheckoutPOST(request) } finally { MainActivity.navigation.releaseBusy(busy) }
            // The reply replaces viewData and is stored in the route before any navigation. The
            // screen shows the new state even if no next step follows.
            viewData = response
            onViewDataUpdate()
            dispatchUpdate()
            Timber.d("dev-checkout >> validation = ${response.S}, nextAction = ${response.NextActionType}")
            Timber.d("Payment >> Validation = ${response.S}, nextAction = ${response.NextActionType}")

            /***********************/
            /* HANDLE RESPONSE     */
            /* ------------------- */
            when (response.S){
                ResponseStatus.OK -> {

                    (context as MainActivity).model.loadPersistentData()

                    when (response.NextActionType){
                        // The order is tracked first. Navigation happens only with a Url: the
                        // route stack is emptied, a Categories screen is created, and then the app
                        // moves to Thanks.
                        ActionType.SHOW_THANK_YOU_PAGE -> {
                            Tracker.sendTracking(
                                type = Tracker.Type.ORDER,
                                orderId = response.OrderId
                            )

                            response.Url?.let { url ->
                                Domain.Routes.emptyStack();
                                Categories(this@Checkout.context, Categories.Model());

                                MainActivity.navigation.forward(
                                    withContext(Dispatchers.Main) {
                                        return@withContext Thanks(this@Checkout.context, url)
                                    }
                                )
                            }
                        };

                        // No image list is passed, so uploadImages fetches it itself.
                        ActionType.UPLOAD_IMAGES -> {
                            uploadImages(context)
                        };

                        else -> {
                            Timber.d("Payment >> Validation Next Action = ${response.NextActionType}")
                        }
                    }
                };

                // Navigation happens only when the next action is PAYMENT and the order id,
                // payment info and payment URL are all present. Otherwise the reply is only
                // rendered.
                ResponseStatus.WAITING_FOR_PAYMENT -> {
                    if (response.NextActionType == ActionType.PAYMENT) {
                        val orderId = response.OrderId
                        if (orderId != null){
                            val paymentInfo = response.PaymentInfo
                            if (paymentInfo != null) {
                                val paymentUrl = paymentInfo.PaymentUrl
                                if (paymentUrl != null){
                                    Timber.d("Payment >> PaymentURL = $paymentUrl")
                                    MainActivity.navigation.forward(Payment(context, Payment.Model(paymentUrl, orderId)))
                                }
                            }
                        }
                    }
                };

                // Scans the new reply's groups for ERROR entries to fill the popup message.
                ResponseStatus.INVALID_SHIPPING_ADDRESS -> {
                    viewData?.Groups?.forEach { group ->
                        group.Content?.forEach { content ->
                            if (content.DisplayType == CheckoutGroupContentDisplayType.ERROR) {
                                errorMessage = content.Value
                            }
                        }
                    }
                    // The popup is built and opened on the main thread. Its OK button goes back
                    // one screen.
                    withContext(Dispatchers.Main) {
                        Popup(this@Checkout.context,
                            Alert(
                                context,
                                AlertItem(context, null, errorMessage, Constants.AlertTypes.WARNING),
                                null,
                                listOf(
                                    AlertButton(context , Localization.getLocalization("ok")
                                    ) { MainActivity.navigation.back() }, )
                            )
                        ).open()
                    }
                };

                else -> {
                    // Any other status is only logged, and the updated data stays on screen.
                    Timber.d("Checkout >> validation unknown: ${response.S}")
                };
            }
        }
    }
}
