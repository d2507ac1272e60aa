/*
 * Forwards calls to PaymentRepo unchanged. getEditView maps to paymentMethodGetEditView, while
 * paymentMethodSave keeps the repo's name.
 */
package com.caltabex.designerapp.clean.usecases.payment

import com.caltabex.designerapp.clean.usecases.UseCases
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContent

class PaymentUC(private val repo: PaymentRepo) : UseCases {

    fun getEditView(content: Array<CheckoutGroupContent>?, fromCheckOut: Boolean?) = repo.paymentMethodGetEditView(content, fromCheckOut)

    fun paymentMethodSave(content: Array<CheckoutGroupContent>?) = repo.paymentMethodSave(content)
}
