/*
 * Bundles seven optional request values, each nullable and defaulting to null, so a caller may set
 * only some of them.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class GetOrdersForProductionRequest(
    var ISODate: String ?= null,
    var TimeZone : Float ?= null,
    var RequestVersion : Int ?= null,
    var InstanceId : String ?= null,
    var OrderStatus : OrderStatusType ?= null,
    var ProductionStatus : ProductionStatusType ?= null,
    var Take : Int ?= null
)
