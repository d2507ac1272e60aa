/*
 * Holds TicketHistoryId, TextBlock and SendToUtc beside the ISODate, TimeZone, RequestVersion and
 * InstanceId properties, all nullable and defaulting to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class ApitTicketHistoryRequest (
    var TicketHistoryId: String? = null,
    var TextBlock: String? = null,
    var SendToUtc: String? = null,
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null

)
