/*
 * Holds four optional order settings; each defaults to null, so an unset value differs from false
 * or zero.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class OrderInformation(var ZipFiltered: Boolean? = null,
                            var OrderStatusEmailSendOn: String? = null,
                            var PreviousOrderStatus: Int? = null,
                            var ShowAllPaymentMethods: Boolean? = null)
