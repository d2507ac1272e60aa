/*
 * Collects a price request's date, time zone, identifiers, language, selected tabs and string
 * output type.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every field defaults to null, so any may be left out.
 */
data class GetPricesRequest(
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
