/*
 * Holds the parameters for one request as a mutable data class; every property is nullable and
 * defaults to null, so a caller sets only the fields it needs, by named constructor arguments or
 * by assignment later.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Generated equals and hashCode compare TagKeys by array reference, not contents, so two requests
 * holding equal tags in separate arrays are unequal.
 */
data class CollectionGetListViewRequest(

    var ISODate: String? = null, // string
    var TimeZone: Float? = null, // float
    var RequestVersion: Int? = null, // int
    var InstanceId: String? = null, // string
    var Identifier: String? = null, // string
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var Token: String? = null, // string
    var Language: String? = null, // string
    var TextFilter: String? = null, // string
    var CollectionId: String? = null, // string
    var OrderBy: OrderByFilterType? = null,
    var ItemIndex: Int? = null, // int
    var ItemCount: Int? = null, // int
    var FilterStatus: CollectionFilterStatusType? = null,
    var FilterTime: Int? = null, // int
    var Filter: String? = null, // string
    var TagKeys: Array<String>? = null // string[]
)
