/*
 * Carries an order's new production status plus session, instance and time details. Every field is
 * nullable and defaults to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class SetProductionStatusRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var OnlineOrderid: String? = null,
    var ProductionStatus: ProductionStatusType? = null,
    var SessionId: String? = null
)
