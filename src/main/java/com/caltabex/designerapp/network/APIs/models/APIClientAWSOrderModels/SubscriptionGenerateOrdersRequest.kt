package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Generate/trigger subscription orders
 * Model for generate subscriptions request.
 *
 * @constructor Create empty Subscription generate orders request
 */
data class SubscriptionGenerateOrdersRequest(
    /** custom date. If not set current date will be used	 */
    var ISODate: String? = null,
    /** offset to local time. if not set UTC time zone will be used	 */
    var TimeZone: Float? = null,
    /** Client requested API version. */
    var RequestVersion : Int? = null,
    /** Designer instance id to limit application to particular instance. */
    var InstanceId : String? = null,
    /** Generate subscriptions processing limit. */
    var Limit : Int? = null
)
