package com.caltabex.designerapp.ui.sections.checkout.checkout

import android.content.Context
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.Order
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetOrderPaymentStatusRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.PaymentStatusType
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.embeddedweb.EmbeddedWeb
import com.caltabex.uiblocks.utils.CoroutinesHelper
import java.util.UUID

/**
 * The payment provider's page. The screen stays busy until the first page has loaded and
 * navigation is ready for it, then it slides in. Leaving it marks the payment canceled, so the
 * checkout built on the way back resets it; only the provider's own status (asked on resume)
 * marks it done, after which the checkout processes the order again.
 */
class Payment(context: Context, val model: Model) : EmbeddedWeb(context, model.url, Domain.Routes.Targets.PAYMENT, model) {

    class Model(url: String, val orderId: String) : EmbeddedWeb.Model(url, Domain.Routes.Targets.PAYMENT)

    var fistPageLoad = true
    var readyCallback: (() -> Unit)? = null
    private val busyId: UUID = MainActivity.navigation.busy

    init {
        Checkout.paymentCanceled = true
    }

    override fun load() {
        webView?.webViewClient = PaymentWebViewClient(this, busyId)
        CoroutinesHelper.ui { loadPollingUrl(this@Payment) }
    }

    override fun onReady(callback: () -> Unit) {
        readyCallback = callback
    }

    override fun onResume() {
        super.onResume()
        CoroutinesHelper.io {
            val status = Order.apiPaymentGetOrderPaymentStatusPOST(GetOrderPaymentStatusRequest(model.orderId)).PaymentStatus
            if (status == PaymentStatusType.PAYMENT_OK || status == PaymentStatusType.PAYMENT_EXECUTED || status == PaymentStatusType.PAYMENT_CAPTURED) {
                Checkout.paymentCanceled = false
                Checkout.paymentDone = true
                MainActivity.navigation.back()
            }
        }
    }
}

/** Runs navigation's ready callback and hands the busy id back. */
fun showReadyCallback(payment: Payment, busyId: UUID) {
    payment.readyCallback?.invoke()
    MainActivity.navigation.releaseBusy(busyId)
}
