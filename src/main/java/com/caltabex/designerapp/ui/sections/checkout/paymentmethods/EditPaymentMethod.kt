/*
 * Shows an editable payment-method form whose fields, title and buttons come from server view data
 * kept in the Model, and sends the edited content back through PaymentInteractor. Construction
 * registers a route for the model, mounts a nav bar and defers the rendering to after layout. The
 * rendering builds the header, a scrollable form from Content and an optional back/apply button
 * row. The apply button calls submit, whose action type picks an interactor call; each callback
 * assigns a new model. Returning to this section calls Edit.close.
 */
package com.caltabex.designerapp.ui.sections.checkout.paymentmethods

import android.content.Context
import android.view.View
import androidx.core.view.doOnLayout
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.R
import com.caltabex.designerapp.clean.interactors.payment.PaymentInteractor
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContent
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPaymentMethodEditViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.FormBlock
import com.caltabex.designerapp.ui.blocks.MainMenuNavBar
import com.caltabex.designerapp.ui.blocks.NavigationHeader
import com.caltabex.designerapp.ui.blocks.SectionWithHeader
import com.caltabex.designerapp.ui.blocks.atomic.VerticalScrollBlock
import com.caltabex.designerapp.ui.blocks.forms.FormContentHandler
import com.caltabex.designerapp.ui.support.ViewDataModel
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.getDp

class EditPaymentMethod(context: Context,
                        initialModel: Model) : SectionWithHeader(context), ViewDataModel<GetPaymentMethodEditViewResponse,EditPaymentMethod.Model> {

    /**
     * Holds the last view data received for the screen together with an action; both may be null.
     */
    data class Model(override val viewData: GetPaymentMethodEditViewResponse?,
                     val action: ActionType?):ViewDataModel.Model<GetPaymentMethodEditViewResponse, EditPaymentMethod.Model> {
        /**
         * Replaces the whole view data and keeps action unchanged.
         */
        override fun copyWithViewData(viewData: GetPaymentMethodEditViewResponse?): Model {
            return copy(viewData = viewData)
        }
        /**
         * Replaces only Content and keeps title and buttons; when viewData is null the safe call
         * yields null, so the result still has no view data.
         */
        fun copyWithContent(content: Array<CheckoutGroupContent>?): Model {
            return copy(viewData = this.viewData?.copy(Content = content))
        }
    }

    override val retainPrevious = true
    /**
     * Backed by UIBlockProperty and seeded with initialModel; every later read and assignment in
     * this class goes through this delegate.
     */
    override var model:Model by UIBlockProperty(initialModel)

    /**
     * Requests the edit view with the current Content and null as the second argument; a null
     * reply becomes a default-constructed response, so callers never receive null.
     */
    override suspend fun getViewData(): GetPaymentMethodEditViewResponse {
        return PaymentInteractor.PaymentMethod.Edit.getView(model.viewData?.Content, null) ?: GetPaymentMethodEditViewResponse()
    }

    init {
        // Pushes the route with the initial model; the id is kept so each render can update the
        // same route entry.
        routeId = Domain.Routes.push(Domain.Routes.Targets.EDIT_PAYMENT_METHOD,model)
        mount {

            MainMenuNavBar {}
        }
        render {

            (layout as View).doOnLayout {
                // Keeps the route's stored model in step with the model current at this render.
                routeId?.let { it2 -> Domain.Routes.update(it2,model) }
                // With no view data only the route update runs, and nothing below is built.
                model.viewData?.let {pm ->
                    style {
                        flexDirection = YogaFlexDirection.COLUMN
                        flex = 1F
                    }

                    (navHeader as NavigationHeader).apply {
                        allowBack = true
                        allowMenu = false
                        // A missing title shows as empty text rather than failing.
                        text = pm.PageTitle ?: ""
                        back?.shape = R.drawable.close
                    }
                    content.apply {
                        style {
                            elevation = 4F
                        }
                        renderChildren {
                            VerticalScrollBlock {
                                style {
                                    backgroundColor = UIConstants.Colors.background.WHITE
                                    // Left and right padding add the horizontal safe-area inset to
                                    // 16; an inset of 24 gives 40 on each side, while top is 8 and
                                    // bottom 0.
                                    setContentPadding(
                                        16f + Global.SafeArea.horizontal.getDp(),
                                        8f,
                                        16f + Global.SafeArea.horizontal.getDp(),
                                        0f
                                    )
                                }
                                renderChildren(){
                                    FormBlock {
                                        style {
                                            widthPercent = 100F
                                        }
                                        renderChildren {
                                            // Null Content produces an empty form; the trailing
                                            // callback assigns a copy of the model, so that change
                                            // also passes through the UIBlockProperty setter.
                                            pm.Content?.let { it1 ->
                                                FormContentHandler.addContent(it1, this, UIConstants.Colors.background.FIELDS_DARK,null,true,false,false,false,{
                                                    model = model.copy()
                                                })
                                            }
                                        }
                                    }

                                    UIBlock {
                                        style {
                                            minHeight = 80f
                                            alignContent = YogaAlign.CENTER
                                            justifyContent = YogaJustify.CENTER
                                            flexDirection = YogaFlexDirection.ROW
                                            marginTop = 16F
                                        }
                                        renderChildren {
                                            val backButton = pm.BackButton
                                            // The back button is built only when the view data
                                            // supplies one.
                                            if (backButton != null) {

                                                TextBlock {
                                                    style {
                                                        height = 56F
                                                        paddingHorizontal = 16F
                                                        alignContent = YogaAlign.CENTER
                                                        justifyContent = YogaJustify.CENTER
                                                        backgroundColor = UIConstants.Colors.background.GRAY
                                                        this@TextBlock.color =  UIConstants.Colors.background.BLACK
                                                        // The gap is added only when an apply button will
                                                        // follow; after a successful save ApplyButton is
                                                        // null, so the back button then has no right margin.
                                                        if (pm.ApplyButton != null) {
                                                            marginRight = 8F
                                                        }
                                                    }
                                                    text = backButton.Label ?: ""
                                                    doOnTap { tt ->
                                                        if (tt == UIBlock.TouchType.TAP) {
                                                            // Reacts to a plain tap only; other touch types are
                                                            // ignored.
                                                            MainActivity.navigation.back()
                                                        }
                                                    }
                                                }
                                            }
                                            val applyButton = pm.ApplyButton
                                            // The apply button appears only while the view data
                                            // carries one.
                                            if (applyButton != null) {
                                                TextBlock {
                                                    style {
                                                        height = 56F
                                                        paddingHorizontal = 16F
                                                        alignContent = YogaAlign.CENTER
                                                        justifyContent = YogaJustify.CENTER
                                                        backgroundColor = UIConstants.Colors.background.GREEN
                                                        this@TextBlock.color =  UIConstants.Colors.background.FORCE_WHITE
                                                    }
                                                    text = applyButton.Label ?: ""
                                                    doOnTap { tt ->
                                                        if (tt == UIBlock.TouchType.TAP) {
                                                            // The action comes from the button data itself, so
                                                            // the server decides whether this submits or saves.
                                                            submit(applyButton.ActionType)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                }

            }

        }
        doOnReturn {
            // Runs each time the user comes back to this section.
            PaymentInteractor.PaymentMethod.Edit.close()
        }
    }

    /**
     * Dispatches on the action type; any other action, or null, does nothing.
     */
    fun submit(action: ActionType?) {
        when(action){
            ActionType.EDIT_PAYMENT_METHOD -> {
                // Sends the current Content and replaces the whole view data with the reply; a
                // null reply leaves viewData null, so the next render builds nothing.
                PaymentInteractor.PaymentMethod.Edit.submit(model.viewData?.Content){
                    model = model.copyWithViewData(it)
                }
            }
            ActionType.SAVE_PAYMENT_METHOD -> {
                PaymentInteractor.PaymentMethod.Edit.save(model.viewData?.Content){
                    // A null reply gives a null status and falls to the empty branch, leaving the
                    // model unchanged.
                    when(it?.S){
                        ResponseStatus.OK -> {
                            // On success the page title and other fields are kept, Content and
                            // BackButton come from the reply, and ApplyButton is cleared so the
                            // apply button no longer renders.
                            model = model.copyWithViewData(model.viewData?.copy(Content = it?.Content, BackButton = it?.BackButton, ApplyButton = null))
                        }
                        ResponseStatus.INVALID_CREDENTIALS -> {
                            // On this status only the form content is replaced, so the title and
                            // both buttons stay as they were.
                            model = model.copyWithContent(it?.Content)
                        }
                        else -> {}
                    }
                }
            }
            else -> {}
        }
    }
}
