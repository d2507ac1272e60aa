/*
 * Holds eight nullable request fields, each defaulting to null, so a caller sets only the fields
 * it needs.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class GetOrdersForProductionForDownloadRequest
    (var ISODate: String? = null, var TimeZone: Float? = null, var RequestVersion: Int? = null,
     var InstanceId: String? = null, var OrderId: String? = null, var DownloadSource: String? = null,
     var SetDownloadStatus: Boolean? = null, var CreateDownloadSession: Boolean? = null) {

}
