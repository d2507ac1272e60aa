/*
 * Request payload for shipping costs, carrying date, time zone, version, instance, article group,
 * configurator, language, reseller, selected fact-group tabs and a string output type.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * All properties default to null, so callers can set only the ones they need.
 */
data class GetShippingCostsRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var ArticleGroup: String? = null,
    var ConfiguratorId: String? = null,
    var Language: String? = null,
    var ResellerId: String? = null,
    var SelectedTabs: Array<FactGroupTab>? = null,
    var StringOutputType: StringOutputType? = null
)
