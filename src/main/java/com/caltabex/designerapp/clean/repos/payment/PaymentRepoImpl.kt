/*
 * Runs two payment-method network requests on an IO coroutine, one that fetches the edit view and
 * one that saves, and hands each back as a Deferred pair of result status and response. Each call
 * reads a busy token from MainActivity.navigation before its request and passes it to releaseBusy
 * afterwards. A status other than ERROR maps to Ok with the response, while ERROR maps to Error
 * with a null response.
 */
package com.caltabex.designerapp.clean.repos.payment

import com.caltabex.designerapp.clean.usecases.payment.PaymentRepo
import com.caltabex.designerapp.clean.usecases.payment.PaymentRepoResult
import com.caltabex.designerapp.network.APIs.Order
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContent
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPaymentMethodEditViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPaymentMethodEditViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.PaymentMethodSaveRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.PaymentSaveResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.Deferred

object PaymentRepoImpl : PaymentRepo {
    override fun paymentMethodGetEditView(
        content: Array<CheckoutGroupContent>?,
        fromCheckOut: Boolean?
    ): Deferred<Pair<PaymentRepoResult, GetPaymentMethodEditViewResponse?>> = CoroutinesHelper.ioAsync {
        // The token read here must be handed back to releaseBusy once the request returns, so the
        // two calls stay paired.
        val uuid = MainActivity.navigation.busy
        val response = Order.apiPaymentPaymentMethodGetEditViewPOST(
            GetPaymentMethodEditViewRequest(
                Content = content,
                FromCheckout = fromCheckOut
            )
        )
        MainActivity.navigation.releaseBusy(uuid)
        // Only ERROR counts as failure, so every other status value yields Ok with the full
        // response.
        if (response.S != ResponseStatus.ERROR) {
            Pair(PaymentRepoResult.Ok(), response)
        } else {
            Pair(PaymentRepoResult.Error(), null)
        }
    }

    override fun paymentMethodSave(
        content: Array<CheckoutGroupContent>?
    ): Deferred<Pair<PaymentRepoResult, PaymentSaveResponse?>> = CoroutinesHelper.ioAsync {
        // Same busy-token pairing as the edit-view request.
        val uuid = MainActivity.navigation.busy
        val response = Order.apiPaymentPaymentMethodSavePOST(
            PaymentMethodSaveRequest(
                Content = content
            )
        )
        MainActivity.navigation.releaseBusy(uuid)
        if (response.S != ResponseStatus.ERROR) {
            Pair(PaymentRepoResult.Ok(), response)
        } else {
            Pair(PaymentRepoResult.Error(), null)
        }
    }
}
