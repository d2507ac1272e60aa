/*
 * Carries the inputs for a project's special price condition view request; every property is
 * nullable and defaults to null, so a caller sets only the fields it needs.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * As a data class, equals and hashCode cover all twelve properties, but the Content array is
 * compared by reference, not by its elements, and copy() shares that array.
 */
data class GetProjectSpecialPriceConditionViewRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Token: String? = null,
    var Language: String? = null,
    var Identifier: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var ProjectKey: String? = null,
    var Content: Array<CheckoutGroupContent>? = null,
    var OutputType: StringOutputType? = null
)
