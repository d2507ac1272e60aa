/*
 * Holds a delivery date, tracking number and URL, delivered and show-tracking flags, and last
 * delivery state code, each nullable with a null default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class DeliveryInformation(
    var DeliveredOn: String? = null,
    var TrackingNumber: String? = null,
    var TrackingUrl: String? = null,
    var IsDelivered: Boolean? = null,
    var Showtrackingnumber: Boolean? = null,
    var Lastdeliverystatecode: String? = null
)
