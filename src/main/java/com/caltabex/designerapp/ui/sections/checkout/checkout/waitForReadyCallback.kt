package com.caltabex.designerapp.ui.sections.checkout.checkout

import com.caltabex.uiblocks.utils.CoroutinesHelper

import java.util.UUID

import kotlinx.coroutines.delay

/**
 * No time limit: without a callback this loops until its coroutine is cancelled.
 */
suspend fun waitForReadyCallback(payment: Payment, busyId: UUID) {
    // Poll every 60 ms until the page has registered its ready callback
    while (true) {
        if (payment.readyCallback != null) {
            break
        }
        delay(60L)
    }
    CoroutinesHelper.ui {
        showReadyCallback(payment, busyId)
    }
}
