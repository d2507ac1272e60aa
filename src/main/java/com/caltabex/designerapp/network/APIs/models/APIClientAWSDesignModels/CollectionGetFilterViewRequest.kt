/*
 * Holds a filtered collection-view request: shared client and session fields, followed by filter
 * status, filter time, ordering and tag keys.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property defaults to null, so callers set only what they need; data-class equality
 * compares TagKeys by array reference.
 */
data class CollectionGetFilterViewRequest (
    var ISODate:String? = null,
    var TimeZone:Float? = null,
    var RequestVersion:Int? = null,
    var InstanceId:String? = null,
    var Identifier:String? = null,
    var PlatformType:PlatformType? = null,
    var StringOutputType:StringOutputType? = null,
    var Token:String? = null,
    var Language:String? = null,

    var FilterStatus: CollectionFilterStatusType? = null,
    var FilterTime: Int? = null,
    var OrderBy: OrderByFilterType? = null,
    var TagKeys: Array<String>? = null
)
