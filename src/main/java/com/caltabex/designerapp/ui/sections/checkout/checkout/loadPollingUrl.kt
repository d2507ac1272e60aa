/*
 * Loads the payment model's URL into the payment's WebView, if one is set.
 */
package com.caltabex.designerapp.ui.sections.checkout.checkout

suspend fun loadPollingUrl(payment: Payment) {
    payment.webView?.loadUrl(payment.model.url)
}
