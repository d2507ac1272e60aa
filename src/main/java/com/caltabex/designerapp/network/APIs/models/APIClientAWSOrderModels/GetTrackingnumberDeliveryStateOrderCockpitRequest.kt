/*
 * Holds the parameters for looking up an order's tracking number delivery state.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class GetTrackingnumberDeliveryStateOrderCockpitRequest(var Userid: String? = null, var Culturespec: String? = null, var UseOrigJson: Boolean? = null, var Orderid: String? = null, var Trackingnumber: String? = null)
