/*
 * Pairs an array of orders with a status, both nullable and null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class GetOrdersListByMd5OrderCockpitResponse(
    var Orders : Array<FilteredOrder> ?= null,
    var Status: OrderRequestStatusTypeOrderCockpit ?= null,
)
