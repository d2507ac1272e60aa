/*
 * Holds the parameters of a text-info request, with every property mutable, nullable and
 * defaulting to null, so a caller can build one by naming only the fields it needs.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * As a data class, equality, hashing and copy cover all sixteen constructor properties, so two
 * requests with identical field values compare equal.
 */
data class GetTextInfoRequest (
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var FilterSpecificProperties: Boolean? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PageOutputType: PageOutputType? = null,
    var PlatformType: PlatformType? = null,
    var ProjectKey: String? = null,
    var Properties: String? = null,
    var StringOutputType: StringOutputType? = null,
    var Token: String? = null,
    var PageIndex: Int? = null,
    var SubItemId: String? = null,
    var Uid: String? = null,
)
