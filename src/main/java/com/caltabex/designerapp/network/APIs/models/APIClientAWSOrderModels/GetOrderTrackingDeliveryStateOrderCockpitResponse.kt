/*
 * Holds an order's delivery-tracking state; every property is nullable and defaults to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * The generated equals and hashCode compare DeliveryInformations by array reference, not by
 * contents.
 */
data class GetOrderTrackingDeliveryStateOrderCockpitResponse
    (var IsKnown: Boolean? = null, var IsFinished: Boolean? = null, var Senton: String? = null,
     var IsInDelivery: Boolean? = null, var DeliveryInformations: Array<DeliveryInformation>? = null,
     var CommonTrackingUrl: String? = null) {

}
