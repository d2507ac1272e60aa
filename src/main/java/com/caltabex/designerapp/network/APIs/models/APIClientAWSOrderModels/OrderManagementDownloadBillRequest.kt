/*
 * Gathers the parameters for requesting an order's bill: request context such as date, time zone,
 * culture and platform, plus the order id.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * All properties default to null, so callers set only what they need.
 */
data class OrderManagementDownloadBillRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Culture: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var OrderId: String? = null
)
