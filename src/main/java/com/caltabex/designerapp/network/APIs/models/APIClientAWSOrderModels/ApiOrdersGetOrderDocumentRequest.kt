/*
 * Wraps one nullable String, orderid, which stays null when unset.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class ApiOrdersGetOrderDocumentRequest(
    var orderid: String? = null
)
