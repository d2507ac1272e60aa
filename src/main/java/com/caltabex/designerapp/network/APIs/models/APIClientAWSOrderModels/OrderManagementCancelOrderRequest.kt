/*
 * Describes a request to cancel an order: request context such as date, time zone, culture and
 * platform, plus the target OrderId, all nullable and defaulting to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * TimeZone is a Float, allowing non-whole values; an instance with no OrderId set still
 * constructs.
 */
data class OrderManagementCancelOrderRequest(var ISODate: String? = null,
                                             var TimeZone: Float? = null,
                                             var RequestVersion: Int? = null,
                                             var InstanceId: String? = null,
                                             var Culture: String? = null,
                                             var Identifier: String? = null,
                                             var Language: String? = null,
                                             var PlatformType: PlatformType? = null,
                                             var StringOutputType: StringOutputType? = null,
                                             var OrderId: String? = null)
