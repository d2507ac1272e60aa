/*
 * Runs the payment-method editing flow: it fetches the edit view, opens the edit screen, submits
 * or saves form content, and returns to checkout. Every call goes through one shared PaymentUC
 * over PaymentRepoImpl and awaits its deferred pair of repo result and response. Each read of
 * MainActivity.navigation.busy is matched by a releaseBusy with that token. Server responses steer
 * navigation: a CLOSE action goes back and refreshes checkout, and a redirect URL opens an
 * embedded web page. Any other response goes to the caller's callback only when the repo result is
 * Ok.
 */
package com.caltabex.designerapp.clean.interactors.payment

import android.content.Context
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.clean.repos.payment.PaymentRepoImpl
import com.caltabex.designerapp.clean.usecases.payment.PaymentRepoResult
import com.caltabex.designerapp.clean.usecases.payment.PaymentUC
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContent
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPaymentMethodEditViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.PaymentSaveResponse
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.accounts.AccountsSignIn
import com.caltabex.designerapp.ui.sections.checkout.checkout.Checkout
import com.caltabex.designerapp.ui.sections.checkout.paymentmethods.EditPaymentMethod
import com.caltabex.designerapp.ui.sections.embeddedweb.EmbeddedWeb
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.delay

object PaymentInteractor {

    /**
     * One use-case instance is shared by every method below, so all payment calls reach the same
     * repository.
     */
    private val useCases = PaymentUC(PaymentRepoImpl)

    object PaymentMethod {

        object Edit {
            /**
             * Returns the response half whatever the repo result is, so callers must handle a null
             * or unsuccessful response themselves.
             */
            suspend fun getView(
                content: Array<CheckoutGroupContent>?,
                fromCheckOut: Boolean?
            ): GetPaymentMethodEditViewResponse? {
                val busy = MainActivity.navigation.busy
                val (_, response) = useCases.getEditView(content, fromCheckOut).await()
                MainActivity.navigation.releaseBusy(busy)
                return response
            }

            fun navigateInto(context: Context, action: ActionType?) {
                val current = MainActivity.navigation.current
                // While the sign-in screen is current, nothing is fetched and no navigation
                // happens.
                if (current !is AccountsSignIn) {
                    CoroutinesHelper.io {
                        val busy = MainActivity.navigation.busy
                        // Fetches the view with no content and fromCheckOut set to true, because
                        // this entry point always comes from checkout.
                        val (repoResult, response) = useCases.getEditView(null, true).await()
                        MainActivity.navigation.releaseBusy(busy)
                        // Busy has already been released, so on a non-Ok result the call simply
                        // ends without opening the edit screen.
                        if (repoResult is PaymentRepoResult.Ok) {
                            MainActivity.navigation.forward(
                                EditPaymentMethod(
                                    context, EditPaymentMethod.Model(response, action)
                                )
                            )
                        }
                    }
                }
            }

            fun submit(
                content: Array<CheckoutGroupContent>?,
                callback: (GetPaymentMethodEditViewResponse) -> Unit
            ) {
                // Without a Domain context the whole call is skipped and the callback never runs.
                // Busy is taken before the coroutine starts, so the indicator also covers its
                // launch.
                Domain.instance?.context?.let { context ->
                    val busy = MainActivity.navigation.busy
                    CoroutinesHelper.io {
                        val (repoResult, response) = useCases.getEditView(
                            content, null
                        ).await()
                        // CLOSE is checked first, then a redirect, then the callback, so a
                        // response with both CLOSE and a RedirectUrl only closes.
                        if (response?.NextActionType == ActionType.CLOSE) {
                            close()
                        } else if (response?.RedirectUrl != null) {
                            response.RedirectUrl?.let {
                                MainActivity.navigation.forward(
                                    EmbeddedWeb(
                                        context, EmbeddedWeb.Model(
                                            it, Domain.Routes.Targets.EMBEDDEDWEB, false
                                        )
                                    )
                                )
                            }
                        } else if (repoResult is PaymentRepoResult.Ok && response != null) {
                            callback(response)
                        }
                        // Released after every branch, including after close() has started its own
                        // back navigation.
                        MainActivity.navigation.releaseBusy(busy)
                    }
                }
            }

            fun save(
                content: Array<CheckoutGroupContent>?,
                callback: (PaymentSaveResponse) -> Unit
            ) {
                Domain.instance?.context?.let { context ->
                    val busy = MainActivity.navigation.busy
                    CoroutinesHelper.io {
                        // Follows the same CLOSE, redirect, callback order as submit, using the
                        // save response instead of the edit view.
                        val (repoResult, response) = useCases.paymentMethodSave(content).await()
                        if (response?.NextActionType == ActionType.CLOSE) {
                            close()
                        } else if (response?.RedirectUrl != null) {
                            response.RedirectUrl?.let {
                                MainActivity.navigation.forward(
                                    EmbeddedWeb(
                                        context, EmbeddedWeb.Model(
                                            it, Domain.Routes.Targets.EMBEDDEDWEB, false
                                        )
                                    )
                                )
                            }
                        } else if (repoResult is PaymentRepoResult.Ok && response != null) {
                            callback(response)
                        }
                        MainActivity.navigation.releaseBusy(busy)
                    }
                }
            }

            /**
             * Hands releaseBusy a null token and a callback. The callback goes back one screen,
             * then waits for Checkout to become current before reloading its data.
             */
            fun close() {
                MainActivity.navigation.let { nav ->
                    val callback: () -> Unit = {
                        nav.back()
                        CoroutinesHelper.background {
                            // Wait up to 10 s for the checkout screen to become current, then refresh it
                            val pollInterval = 100L
                            val timeout = 10000L
                            delay(pollInterval)
                            var i = 0
                            // 10000 / 100 gives 100 polls. Together with the first delay, the wait
                            // lasts at most about 10.1 seconds.
                            val iterations = timeout / pollInterval
                            // Stops early as soon as a Checkout screen is current. After the
                            // timeout it falls through with whatever screen is showing.
                            while (nav.current !is Checkout && i < iterations) {
                                ++i
                                delay(pollInterval)
                            }
                            (nav.current as? Checkout)?.let { checkout ->
                                val busy = nav.busy
                                CoroutinesHelper.io {
                                    // Reloads the checkout data on IO with staticQuery(true), then
                                    // pushes it to the screen before releasing busy.
                                    checkout.viewData = Checkout.staticQuery(true)
                                    checkout.onViewDataUpdate()
                                    nav.releaseBusy(busy)
                                }
                            }
                        }
                    }
                    nav.releaseBusy(null, callback)
                }
            }
        }
    }
}
