/*
 * Carries the fields of a project list request: session and locale values alongside filter,
 * ordering and item index and count settings; every property is nullable, defaults to null and
 * stays mutable.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * As a data class it derives equals, hashCode, toString and copy from all sixteen properties.
 */
data class ProjectGetListViewRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,

    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Token: String? = null,

    var Language: String? = null,
    var Identifier: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,

    var Filter: String? = null,
    var ItemIndex: Int?  = null,
    var ItemCount: Int?  = null,
    var OrderBy: OrderByFilterType? = null,
    var StatusType: ProjectFilterStatusType? = null,
    var FilterTime: Int? = null,
    var ClientId: String? = null
)
