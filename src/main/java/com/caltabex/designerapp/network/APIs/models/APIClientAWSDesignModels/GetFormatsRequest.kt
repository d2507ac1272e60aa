/*
 * Holds the inputs of a formats request; every property is nullable and defaults to null, so
 * callers set only the fields they need.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * The generated equals and hashCode compare SelectedTabs by array reference, not by its contents.
 */
data class GetFormatsRequest(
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
