/*
 * Holds the one optional IBAN sent for a bank-account check; it is null unless set.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class ValidateBankAccountRequest(var Iban: String? = null)
