/*
 * Holds the nullable, null-defaulted properties of a special price condition request, including
 * approval, price and start/end strings, so callers set only the fields they need.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class SetProjectSpecialPriceConditionRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var ReferenceId: String? = null,
    var Approved: Boolean? = null,
    var ConditionPrice: Float? = null,
    var StartOn: String? = null,
    var EndOn: String? = null
)
