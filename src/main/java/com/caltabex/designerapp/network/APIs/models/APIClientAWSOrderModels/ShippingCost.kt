/*
 * Describes one shipping cost entry: an amount with amount and quantity ranges, plus the article,
 * country region and shipping type it applies to, with validity bounds.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * All fields default to null; the From and To pairs are stored as given, and nothing here checks
 * their order or parses the validity strings.
 */
data class ShippingCost(
    var Amount: Float? = null,
    var AmountFrom: Float? = null,
    var AmountTo: Float? = null,
    var ArticleGroupId: String? = null,
    var ArticleId: String? = null,
    var ArticleTypeId: String? = null,
    var CountryRegionId: String? = null,
    var QuantityFrom: Int? = null,
    var QuantityTo: Int? = null,
    var ShippingCostGroupId: String? = null,
    var ShippingIdentifier: String? = null,
    var ShippingTypeId: String? = null,
    var ShippingTypeName: String? = null,
    var ShippingTypeNameID: String? = null,
    var ValidFrom: String? = null,
    var ValidTo: String? = null,
    var ZipcodeCheck: String? = null,
)
