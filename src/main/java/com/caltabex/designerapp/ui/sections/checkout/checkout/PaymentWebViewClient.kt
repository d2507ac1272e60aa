/*
 * Starts a background wait for the payment page's ready callback after its first load, and rejects
 * pages with SSL errors.
 */
package com.caltabex.designerapp.ui.sections.checkout.checkout

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

import com.caltabex.uiblocks.utils.CoroutinesHelper

import java.util.UUID

internal class PaymentWebViewClient(private val payment: Payment,
                                    private val busyId: UUID) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Cleared before launching, so later page loads never start a second wait.
        if (payment.fistPageLoad) {
            payment.fistPageLoad = false
            CoroutinesHelper.background {
                waitForReadyCallback(payment, busyId)
            }
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Cancelling stops the load instead of proceeding despite the certificate error.
        handler?.cancel()
    }
}
