/*
 * Carries the parameters of a request for order images, as a plain data holder.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property is mutable and defaults to null, so callers set only the fields they need.
 */
data class GetOrderImagesRequest(
  var ISODate: String? = null, var TimeZone: Float? = null, var RequestVersion: Int? = null,
  var InstanceId: String? = null, var ClientInfo: ShoppingCartClientInfo? = null,
  var Identifier: String? = null, var Language: String? = null,
  var PlatformType: PlatformType? = null, var Token: String? = null
)
