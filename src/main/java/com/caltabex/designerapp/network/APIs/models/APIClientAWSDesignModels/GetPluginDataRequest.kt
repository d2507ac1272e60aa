/*
 * Bundles request parameters: date, time zone, version, identifiers, language, selected tabs and
 * an output type.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every field defaults to null, so any may be left unset.
 */
data class GetPluginDataRequest (

    var ISODate:String? = null,
    var TimeZone:Float? = null,
    var RequestVersion: Int?=null,
    var InstanceId: String? =null,
    var ArticleGroup: String? = null,
    var ConfiguratorId:String?= null,
    var Language: String? =null,
    var ResellerId:String? = null,
    var SelectedTabs: Array<FactGroupTab>? = null,
    var StringOutputType: StringOutputType? = null

)
