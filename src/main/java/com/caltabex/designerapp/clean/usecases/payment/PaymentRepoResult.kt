/*
 * Result tag for PaymentRepo calls; Ok and Error carry no data.
 */
package com.caltabex.designerapp.clean.usecases.payment

sealed class PaymentRepoResult {
    class Ok: PaymentRepoResult()
    class Error: PaymentRepoResult()
}
