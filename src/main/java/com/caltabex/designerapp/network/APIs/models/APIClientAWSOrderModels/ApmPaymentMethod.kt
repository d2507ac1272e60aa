/*
 * Holds one payment method record in which every field is nullable and defaults to null, so an
 * instance can be built empty and filled from whatever fields are available.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * As a data class, equals, hashCode and copy cover all twenty properties; because they are var,
 * changing one after use as a map key alters its hash.
 */
data class ApmPaymentMethod(
    var Id: String? = null,
    var PaymentMethodTypeId: String? = null,
    var ClientResellerId: String? = null,
    var CountryRegionId: String? = null,
    var CurrencyId: String? = null,
    var PaymentIdentifier: String? = null,
    var Name: String? = null,
    var Instruction: String? = null,
    var Amount: Float? = null,
    var IsActivated: Boolean? = null,
    var CreatedBy: String? = null,
    var CreatedOn: String? = null,
    var ModifiedBy: String? = null,
    var ModifiedOn: String? = null,
    var ImageUrl: String? = null,
    var SortIndex: Int? = null,
    var HideText: Boolean? = null,
    var Selected: Boolean? = null,
    var MinValue: Float? = null,
    var MaxValue: Float? = null,
)
