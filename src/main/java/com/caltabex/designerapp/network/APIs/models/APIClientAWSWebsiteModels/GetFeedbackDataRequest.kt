/*
 * Holds the parameters of a feedback data query: date and time zone, instance, feedback type, a
 * From value, paging, and export format.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

/**
 * Every field defaults to null, so with Gson's default settings any field the caller leaves unset
 * is omitted from the JSON.
 */
data class GetFeedbackDataRequest (var ISODate: String? = null,
                                   var TimeZone: Float? = null,
                                   var RequestVersion: Int? = null,
                                   var InstanceId: String? = null,
                                   var FeedbackType: CustomerFeedbackType? = null,
                                   var From:String? = null,
                                   var Page: Int? = null,
                                   var Take: Int? = null,
                                   var ExportType: GetFeedbackDataExportType? = null
                                   )
