/*
 * Holds a downloaded order document: its filename, content as a String, and success flag.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class GetOrderDocumentOrderCockpitResponse (
    var DownloadFilename: String? = null,
    var Stream: String? = null,
    var IsSuccess: Boolean? = null
)
