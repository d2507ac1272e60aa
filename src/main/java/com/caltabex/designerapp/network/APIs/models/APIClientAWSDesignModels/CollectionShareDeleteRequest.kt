/*
 * Carries a request to delete one collection share, named by CollectionId and ShareId, with
 * session fields such as Token.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is a nullable var defaulting to null, so instances start empty.
 */
data class CollectionShareDeleteRequest(
        var ISODate: String? = null,
        var TimeZone: Float? = null,
        var RequestVersion: Int? = null,
        var InstanceId: String? = null,
        var Identifier: String? = null,
        var PlatformType: PlatformType? = null,
        var StringOutputType: StringOutputType? = null,
        var Token: String? = null,
        var Language: String? = null,
        var CollectionId: String? = null,
        var ShareId: String? = null
)
