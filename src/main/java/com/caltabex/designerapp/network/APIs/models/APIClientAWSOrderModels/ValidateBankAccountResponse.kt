/*
 * Holds the two nullable validity flags returned by a bank-account check; each is null unless set.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class ValidateBankAccountResponse(var IbanValid: Boolean? = null, var IsValid: Boolean? = null)
