/*
 * Bank account details for payment information, all nullable and null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class PaymentInformationBankAccount(
    var BankName: String? = null,
    var AccountHolder: String? = null,
    var Bic: String? = null,
    var Iban: String? = null
)
