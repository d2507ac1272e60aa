/*
 * Payment-method contract. One call fetches the edit view from the content array and a nullable
 * fromCheckOut flag, and the other saves the content. Both pair a PaymentRepoResult with a
 * nullable response.
 */
package com.caltabex.designerapp.clean.usecases.payment

import com.caltabex.designerapp.clean.usecases.Repo
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContent
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.GetPaymentMethodEditViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.PaymentSaveResponse

import kotlinx.coroutines.Deferred

interface PaymentRepo: Repo {

    fun paymentMethodGetEditView(content: Array<CheckoutGroupContent>?, fromCheckOut: Boolean?): Deferred<Pair<PaymentRepoResult, GetPaymentMethodEditViewResponse?>>

    fun paymentMethodSave(content: Array<CheckoutGroupContent>?): Deferred<Pair<PaymentRepoResult, PaymentSaveResponse?>>
}
