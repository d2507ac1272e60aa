/*
 * Holds an order's payment details: bank account data, client return URLs, payment and cart URLs,
 * a checkout id and a status, each defaulting to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class PaymentInformation(
    var BankAccount: PaymentInformationBankAccount? = null,
    var ClientReturnUrlCancel: String? = null,
    var ClientReturnUrlNotification: String? = null,
    var ClientReturnUrlSuccess: String? = null,
    var PaymentInfoLabel: String? = null,
    var PaymentUrl: String? = null,
    var S: ResponseStatus? = null,
    var ShoppingCartUrl: String? = null,
    var CheckoutId: String? = null
)
